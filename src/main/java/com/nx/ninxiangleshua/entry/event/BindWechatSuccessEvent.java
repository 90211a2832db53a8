package com.nx.ninxiangleshua.entry.event;

/**
 * 绑定微信成功事件
 */
public class BindWechatSuccessEvent {
}
