package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/** Stand-in for the short-drama SDK's widget factory. */
public class DJXWidgetFactory {
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return DJXWidget.draw(params);
    }

    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        return DJXWidget.home(params);
    }

    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return DJXWidget.detail(params);
    }
}
