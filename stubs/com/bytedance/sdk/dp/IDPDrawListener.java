package com.bytedance.sdk.dp;

/** Stand-in for the short-video SDK's feed callbacks, which the app extends. */
public abstract class IDPDrawListener {
}
