package com.android.ttcjpaysdk.base.ui;

import android.view.animation.AlphaAnimation;

/**
 * Stand-in for the TTCJPay SDK's loading entrance animation: a 300 ms fade-in.
 */
public final class LoadingAnimation extends AlphaAnimation {
    public static final LoadingAnimation INSTANCE = new LoadingAnimation();

    private LoadingAnimation() {
        super(0f, 1f);
        setDuration(300);
    }
}
