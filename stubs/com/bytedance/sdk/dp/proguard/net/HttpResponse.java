package com.bytedance.sdk.dp.proguard.net;

/** Stand-in for the short-video SDK's HTTP response: status code and body. */
public class HttpResponse<T> {
    public final int code;
    public final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }
}
