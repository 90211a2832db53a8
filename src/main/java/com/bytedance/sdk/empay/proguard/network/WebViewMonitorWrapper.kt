/*
 * Forwards WebView creation, progress, navigation, error and lifecycle events to the
 * WebViewMonitorHelper singleton, after initMonitor has added a config naming one WebView class
 * under the bid cjpay_webview. Each method is a pass-through wrapped in a catch of Throwable, so
 * any failure in the helper is dropped silently and nothing reaches the caller.
 */
package com.bytedance.sdk.empay.proguard.network

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper

object WebViewMonitorWrapper {

    @JvmStatic
    fun initMonitor() {
        // Catching Throwable rather than Exception also covers errors such as a class missing at
        // runtime from the monitor library.
        try {
            val config = WebViewMonitorHelper.getInstance().buildConfig()
            val classes = arrayOf(com.android.ttcjpaysdk.base.h5.c::class.java.name)
            config.setWebViewClasses(classes)
            config.setBid("cjpay_webview")
            WebViewMonitorHelper.getInstance().addConfig(config)
        } catch (_: Throwable) {
        }
    }

    /**
     * The webView is passed on without a null check, as in every hook here.
     */
    @JvmStatic
    fun onViewCreate(webView: WebView?) {
        try {
            WebViewMonitorHelper.getInstance().handleViewCreate(webView)
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun onProgress(webView: WebView?, progress: Int) {
        try {
            WebViewMonitorHelper.getInstance().onProgressChanged(webView, progress)
        } catch (_: Throwable) {
        }
    }

    /**
     * This is the error form with code, description and failing URL; onResourceError is the
     * request-based overload of the same helper method.
     */
    @JvmStatic
    fun onRequestError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        try {
            WebViewMonitorHelper.getInstance()
                .handleRequestError(webView, errorCode, description, failingUrl)
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun onResourceError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        try {
            WebViewMonitorHelper.getInstance().handleRequestError(webView, request, error)
        } catch (_: Throwable) {
        }
    }

    /**
     * HTTP error responses go to a separate helper method from the load errors above.
     */
    @JvmStatic
    fun onHttpError(
        webView: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        try {
            WebViewMonitorHelper.getInstance().handleRequestHttpError(webView, request, response)
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun onPageFinished(webView: WebView?, url: String?) {
        try {
            WebViewMonitorHelper.getInstance().onPageFinished(webView, url)
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun onPageStarted(webView: WebView?, url: String?, icon: Bitmap?) {
        try {
            WebViewMonitorHelper.getInstance().onPageStarted(webView, url, icon)
        } catch (_: Throwable) {
        }
    }

    /**
     * Only reports the back navigation; the wrapper does not call goBack on the WebView itself.
     */
    @JvmStatic
    fun onGoBack(webView: WebView?) {
        try {
            WebViewMonitorHelper.getInstance().goBack(webView)
        } catch (_: Throwable) {
        }
    }

    /**
     * Only reports the load; the URL is not loaded by this call.
     */
    @JvmStatic
    fun onLoadUrl(webView: WebView?, url: String?) {
        try {
            WebViewMonitorHelper.getInstance().onLoadUrl(webView, url)
        } catch (_: Throwable) {
        }
    }

    /**
     * Only reports the reload; the page is not reloaded by this call.
     */
    @JvmStatic
    fun onReload(webView: WebView?) {
        try {
            WebViewMonitorHelper.getInstance().reload(webView)
        } catch (_: Throwable) {
        }
    }

    /**
     * Reports destruction only; the WebView is not destroyed here.
     */
    @JvmStatic
    fun onDestroy(webView: WebView?) {
        try {
            WebViewMonitorHelper.getInstance().destroy(webView)
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun onAttached(webView: WebView?) {
        try {
            WebViewMonitorHelper.getInstance().onAttachedToWindow(webView)
        } catch (_: Throwable) {
        }
    }
}
