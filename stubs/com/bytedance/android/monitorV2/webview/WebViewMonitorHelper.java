/*
 * All lifecycle hooks here have empty bodies and addConfig drops its config, so nothing is tracked
 * per WebView; only the three error handlers act, each writing one warning line.
 */
package com.bytedance.android.monitorV2.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Stand-in for ByteDance's WebView monitor (not served): it uploads nothing; load errors go to the
 * log.
 */
public final class WebViewMonitorHelper {
    private static final WebViewMonitorHelper INSTANCE = new WebViewMonitorHelper();

    public static WebViewMonitorHelper getInstance() {
        return INSTANCE;
    }

    public Config buildConfig() {
        return new Config();
    }

    public void addConfig(Config config) {}

    public void handleViewCreate(WebView webView) {}

    public void onAttachedToWindow(WebView webView) {}

    public void onProgressChanged(WebView webView, int progress) {}

    public void onPageStarted(WebView webView, String url, Bitmap icon) {}

    public void onPageFinished(WebView webView, String url) {}

    public void onLoadUrl(WebView webView, String url) {}

    public void goBack(WebView webView) {}

    public void reload(WebView webView) {}

    public void destroy(WebView webView) {}

    public void handleRequestError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.w("WebViewMonitor", errorCode + " " + description + " " + failingUrl);
    }

    public void handleRequestError(WebView webView, WebResourceRequest request, WebResourceError error) {
        Log.w("WebViewMonitor", request != null ? String.valueOf(request.getUrl()) : "request error");
    }

    public void handleRequestHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        Log.w("WebViewMonitor", response != null ? "http " + response.getStatusCode() : "http error");
    }

    public static final class Config {
        public String[] webViewClasses;
        public String bid;

        public Config setWebViewClasses(String[] classes) {
            webViewClasses = classes;
            return this;
        }

        public Config setBid(String bid) {
            this.bid = bid;
            return this;
        }
    }
}
