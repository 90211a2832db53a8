package com.bytedance.sdk.dp.proguard.callback;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;

/** Stand-in for the short-video SDK's HTTP callback, called on the main thread. */
public interface NetCallback<T> {
    void onError(HttpRequest request, int code, String message, Throwable throwable);

    void onResponse(HttpRequest request, HttpResponse<T> response);
}
