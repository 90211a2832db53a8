/*
 * Passes drama-square item clicks, with the drama and parameter map, on to a wrapped listener;
 * onItemClick is the only method forwarded.
 */
package com.nx.ninxiangleshua.util;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

/**
 * 短剧广场点击事件转发
 */
public class DramaHomeClickDelegate extends IDJXDramaHomeListener {
    public IDJXDramaHomeListener delegate;

    public DramaHomeClickDelegate(IDJXDramaHomeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(DJXDrama drama, @Nullable Map<String, Object> para) {
        // If the delegate is null the click is dropped; the field is public, so the delegate can
        // be swapped later.
        if (delegate != null) {
            delegate.onItemClick(drama, para);
        }
    }

}
