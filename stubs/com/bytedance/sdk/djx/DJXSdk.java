package com.bytedance.sdk.djx;

import android.content.Context;

/**
 * Stand-in for the short-drama SDK, which no registry serves: it starts at once and its factory
 * makes widgets (DJXWidget) that show the drama and episode they were asked for.
 */
public final class DJXSdk {
    private static boolean started;
    private static final DJXWidgetFactory factory = new DJXWidgetFactory();

    private DJXSdk() {
    }

    public static void init(Context context, String settingsAsset, DJXSdkConfig config) {
    }

    public static void start(StartListener listener) {
        started = true;
        if (listener != null) listener.onStartComplete(true, "");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    /** The widget factory once the SDK has started, else null. */
    public static DJXWidgetFactory factory() {
        return started ? factory : null;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
