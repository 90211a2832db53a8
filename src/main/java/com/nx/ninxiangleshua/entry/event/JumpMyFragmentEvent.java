package com.nx.ninxiangleshua.entry.event;

/**
 * 跳转到我的页面事件
 */
public class JumpMyFragmentEvent {
}
