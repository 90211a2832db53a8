/*
 * Carries a request URL, set once at construction and exposed as a final field.
 */
package com.android.ttcjpaysdk.base.network;

import java.util.Map;

public final class RequestOptions {
  public final String url;

  public RequestOptions(long timeoutMs, Map extraHeaders, ResponseCallback callback, String url) {
    this.url = url;
  }
}
