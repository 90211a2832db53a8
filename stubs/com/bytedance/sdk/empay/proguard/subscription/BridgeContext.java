package com.bytedance.sdk.empay.proguard.subscription;

import android.app.Activity;

/**
 * Stand-in for the TTCJPay SDK's context of one JS-bridge call: the page's activity and where the
 * call's result goes.
 */
public interface BridgeContext {
    Activity getActivity();

    void onResult(BridgeResult result);

    default void sendResult(BridgeResult result) {
        onResult(result);
    }
}
