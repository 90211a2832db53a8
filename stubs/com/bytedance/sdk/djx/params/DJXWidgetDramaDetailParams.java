package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/** Stand-in for the short-drama SDK's player request: which drama, from which episode. */
public class DJXWidgetDramaDetailParams {
    public final long dramaId;
    public final int index;
    public final DJXDramaDetailConfig detailConfig;

    DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig detailConfig) {
        this.dramaId = dramaId;
        this.index = index;
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaDetailParams(dramaId, index, detailConfig);
    }

    public DJXWidgetDramaDetailParams currentDuration(int millis) {
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        return this;
    }

    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
