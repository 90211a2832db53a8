package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK's manager: hands out ad loaders bound to a context. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
