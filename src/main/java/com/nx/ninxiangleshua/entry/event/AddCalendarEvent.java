package com.nx.ninxiangleshua.entry.event;

/**
 * 添加日历事件
 */
public class AddCalendarEvent {
}
