package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.utils.InnerManager;

/**
 * Stand-in for the short-video SDK, which no registry serves: it starts at once and its factory
 * makes the short-video feed widget (DPWidget).
 */
public final class DPSdk {
    private static final DPWidgetFactory factory = new DPWidgetFactory();

    private DPSdk() {
    }

    public static void init(Context context, String settingsAsset, DPSdkConfig config) {
        InnerManager.init(context);
    }

    public static void start(StartListener listener) {
        if (listener != null) listener.onStartComplete(true, "");
    }

    public static DPWidgetFactory factory() {
        return factory;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
