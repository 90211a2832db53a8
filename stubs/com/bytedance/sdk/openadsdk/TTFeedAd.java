package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Stand-in for the ad SDK's express feed ad: render() lays out its view and reports the render,
 * then the show.
 */
public class TTFeedAd {
    private final MediationNativeManager mediationManager;
    private final AdSlot slot;
    private final TextView adView;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        this.slot = slot;
        mediationManager = new MediationNativeManager(slot);
        adView = new TextView(context);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.GRAY);
        adView.setOnClickListener(v -> {
            if (renderListener != null) renderListener.onAdClick();
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Empty here: the SDK binds this callback to its dislike dialog, which this stub never shows.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        if (renderListener == null) return;
        renderListener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight, true);
        // The show is reported right after the render, while the SDK reports it once the view is
        // on screen.
        renderListener.onAdShow();
    }

    public View getAdView() {
        return adView;
    }
}
