package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the ad SDK's splash ad: a full-size view that reports the show once it is on
 * screen and the close after DISPLAY_MILLIS (or at once when tapped, as a skip).
 */
public class CSJSplashAd {
    static final long DISPLAY_MILLIS = 3000;

    private final MediationBaseManager mediationManager;
    private final TextView splashView;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        mediationManager = new MediationBaseManager(slot);
        splashView = new TextView(context);
        splashView.setText("广告");
        splashView.setGravity(Gravity.CENTER);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(Color.DKGRAY);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                v.postDelayed(() -> close(2), DISPLAY_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // A tap closes the ad as a skip and onSplashAdClick is never called, whereas the SDK
        // reports a tap on the ad as a click.
        splashView.setOnClickListener(v -> close(1));
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
