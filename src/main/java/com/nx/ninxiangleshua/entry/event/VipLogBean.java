package com.nx.ninxiangleshua.entry.event;

/**
 *VIP记录事件
 */
public class VipLogBean {
}
