package com.nx.ninxiangleshua.entry.event;

/**
 * 关闭添加日历视图事件
 */
public class CloseCalendarDialogEvent {
}
