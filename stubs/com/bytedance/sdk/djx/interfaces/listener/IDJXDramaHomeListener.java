package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

/** Stand-in for the short-drama SDK's drama-home callbacks. */
public abstract class IDJXDramaHomeListener {
    public abstract void onItemClick(DJXDrama drama, Map<String, Object> map);
}
