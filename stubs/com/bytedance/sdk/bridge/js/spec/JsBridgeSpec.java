package com.bytedance.sdk.bridge.js.spec;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.empay.proguard.subscription.BridgeResult;

/**
 * Stand-in for ByteDance's JS-bridge call spec: the page that called and where its answer goes.
 */
public interface JsBridgeSpec {
    WebView getWebView();

    Object getDefaultTarget();

    String getUrl();

    Activity getActivity();

    void sendResult(BridgeResult result);
}
