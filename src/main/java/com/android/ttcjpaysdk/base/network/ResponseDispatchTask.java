/*
 * Delivers one result to a ResponseCallback. A JSON object means success; otherwise an error is
 * built from the HTTP response when there is one, or a plain network error when there is not.
 */
package com.android.ttcjpaysdk.base.network;

import okhttp3.Response;

import org.json.JSONObject;

public final class ResponseDispatchTask implements Runnable {
  public final JSONObject json;
  public final Response response;
  public final ResponseCallback callback;
  public final String url;

  public ResponseDispatchTask(JSONObject json, Response response, ResponseCallback callback, String url) {
    this.json = json;
    this.response = response;
    this.callback = callback;
    this.url = url;
  }

  @Override
  public void run() {
    // The callback is used without a null check, so it must be non-null. For example, a null
    // object with a 500 response yields an HTTP error carrying code 500 and its message.
    if (json == null) {
      if (response != null) {
        callback.onFailure(NetworkManager.createHttpError(url, response.code(), response.message()));
      } else {
        callback.onFailure(NetworkManager.createNetworkError(url));
      }
    } else {
      callback.onSuccess(json);
    }
  }
}
