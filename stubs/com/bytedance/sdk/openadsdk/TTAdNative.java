/*
 * Answers every load synchronously on the caller's thread with a ready ad, while the SDK fetches
 * over the network and calls back later.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's loader. Loads answer at once on the caller's thread with one ad for
 * the slot, or with an error while TTAdSdk.failLoads is set.
 */
public class TTAdNative {
    static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no ad fill";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (TTAdSdk.failLoads) {
            listener.onError(NO_FILL, NO_FILL_MSG);
            return;
        }
        List<TTFeedAd> ads = Collections.singletonList(new TTFeedAd(context, slot));
        listener.onFeedAdLoad(ads);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (TTAdSdk.failLoads) {
            listener.onError(NO_FILL, NO_FILL_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (TTAdSdk.failLoads) {
            listener.onError(NO_FILL, NO_FILL_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * timeoutMillis is ignored and onSplashRenderFail is never called; the SDK fails the load once
     * the timeout passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        if (TTAdSdk.failLoads) {
            listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(context, slot);
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
