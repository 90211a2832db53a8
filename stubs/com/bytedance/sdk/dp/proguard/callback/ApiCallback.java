package com.bytedance.sdk.dp.proguard.callback;

/** Stand-in for the short-video SDK's ApiService callback: the parsed answer, or an error with what was parsed. */
public interface ApiCallback<T> {
    void onSuccess(T response);

    void onError(int code, String message, T response);
}
