package com.bytedance.sdk.dp;

/** Stand-in for the short-video SDK's news widget options; the proguard files only pass it along. */
public class DPWidgetNewsParams {
}
