/*
 * Holds the AdManager it was built with; it overrides none of the listener's methods.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

/**
 * 推荐页 Draw 组件内详情页的播放回调
 */
public class DramaDetailListenerDelegate extends IDJXDramaListener {
    public final AdManager manager;

    public DramaDetailListenerDelegate(AdManager manager) {
        this.manager = manager;
    }
}
