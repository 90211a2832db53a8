package com.nx.ninxiangleshua.entry.event;

/**
 *获取开关功能模块成功事件
 */
public class GetFeatureSuccessEvent {}
