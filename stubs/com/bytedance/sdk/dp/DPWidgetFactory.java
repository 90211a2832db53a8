package com.bytedance.sdk.dp;

/** Stand-in for the short-video SDK's widget factory. */
public class DPWidgetFactory {
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DPWidget();
    }
}
