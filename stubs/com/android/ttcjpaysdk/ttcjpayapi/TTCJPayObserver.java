package com.android.ttcjpaysdk.ttcjpayapi;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's observer interface: what a host gets back from a payment.
 */
public interface TTCJPayObserver {
    void onPayCallback(TTCJPayResult result);

    void onEvent(String event, Map<String, String> params);

    void onWebViewInit(WeakReference<WebView> webViewRef);

    void onMonitor(String name, int status, JSONObject json);
}
