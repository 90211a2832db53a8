package com.nx.ninxiangleshua.entry.event;

/**
 * 开屏广告渲染失败事件
 */
public class SplashRenderFailureEvent {
}
