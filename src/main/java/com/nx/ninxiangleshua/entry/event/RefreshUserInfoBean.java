package com.nx.ninxiangleshua.entry.event;

/**
 * 刷新个人用户信息事件
 */
public class RefreshUserInfoBean {
}
