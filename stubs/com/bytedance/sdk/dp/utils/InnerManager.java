package com.bytedance.sdk.dp.utils;

import android.content.Context;

/** Stand-in for the short-video SDK's holder of the host's context, set by DPSdk.init. */
public class InnerManager {
    private static Context context;

    public static void init(Context context) {
        InnerManager.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
