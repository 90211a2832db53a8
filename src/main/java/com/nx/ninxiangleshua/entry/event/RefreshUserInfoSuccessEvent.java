package com.nx.ninxiangleshua.entry.event;

/**
 * 刷新用户信息成功事件
 */
public class RefreshUserInfoSuccessEvent {
}
