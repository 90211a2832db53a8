package com.nx.ninxiangleshua.entry.event;

/**
 * 退出应用事件
 */
public class ExitAppEvent {
}
