package com.bytedance.sdk.dp.proguard.base;

/** Stand-in for the short-video SDK's request result callback. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message, T result);
}
