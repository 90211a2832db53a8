package com.bytedance.sdk.empay.proguard.net;

/**
 * Stand-in for the TTCJPay SDK's HTTP request handle, handed to an HttpCallback: the URL it went to.
 */
public class HttpRequest {
    public final String url;

    public HttpRequest(String url) {
        this.url = url;
    }
}
