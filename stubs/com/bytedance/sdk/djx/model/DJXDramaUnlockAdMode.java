package com.bytedance.sdk.djx.model;

/** Stand-in for the short-drama SDK's unlock modes: the app's own ad, or the SDK's. */
public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC, MODE_COMMON
}
