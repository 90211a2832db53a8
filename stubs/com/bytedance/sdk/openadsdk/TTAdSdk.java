package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK (CSJ / GroMore mediation), which no registry serves: it starts at once
 * and reports ready, and every load answers with an ad (or, when a test sets failLoads, an error).
 */
public final class TTAdSdk {
    /** Set by tests only: every load then reports an error instead of an ad. */
    public static boolean failLoads;

    private static boolean ready;
    private static final TTAdManager adManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void start(Callback callback) {
        ready = true;
        if (callback != null) callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
