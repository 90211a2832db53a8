/*
 * Keeps the AdManager passed in at construction; no listener methods are overridden.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.dp.IDPDrawListener;

/**
 * 短视频 Draw 组件回调
 */
public class DrawWidgetListener extends IDPDrawListener {
    public final AdManager manager;

    public DrawWidgetListener(AdManager manager) {
        this.manager = manager;
    }
}
