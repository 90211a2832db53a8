package com.bytedance.sdk.dp.proguard.net;

import java.util.Map;

/** Stand-in for the short-video SDK's HTTP request: where it went and the form it sent. */
public class HttpRequest {
    public final String url;
    public final Map<String, String> params;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }
}
