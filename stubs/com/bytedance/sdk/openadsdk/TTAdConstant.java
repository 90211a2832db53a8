package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's constants. */
public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
