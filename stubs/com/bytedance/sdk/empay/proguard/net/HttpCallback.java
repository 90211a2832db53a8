package com.bytedance.sdk.empay.proguard.net;

import okhttp3.Response;

/**
 * Stand-in for the TTCJPay SDK's HTTP callback: the body of a response (with the response), or a
 * failure.
 */
public abstract class HttpCallback {
    public abstract void onFailure(HttpRequest request);

    public abstract void onResponse(String body, HttpRequest request, Response response);
}
