package com.nx.ninxiangleshua.entry.event;

/**
 * sdk初始化成功事件
 */
public class SdkInitSuccess {
}
