/*
 * Adapts an HTTP callback to a ResponseCallback for one URL, with the parse and error steps
 * written inline. A failure is posted to NetworkManager.mainHandler as a network error. A response
 * body is wrapped in a parse runnable and an error runnable, and both are handed to
 * NetworkManager.runParseOrError.
 */
package com.android.ttcjpaysdk.base.network;

import androidx.annotation.Nullable;

import com.bytedance.sdk.empay.proguard.net.HttpCallback;
import com.bytedance.sdk.empay.proguard.net.HttpRequest;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class InlinePostFormCallback extends HttpCallback {
  public final ResponseCallback callback;
  public final String url;

  public InlinePostFormCallback(ResponseCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  @Override
  public void onFailure(HttpRequest request) {
    NetworkManager.mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (callback != null) {
          callback.onFailure(NetworkManager.createNetworkError(url));
        }
      }
    });
  }

  @Override
  public void onResponse(@Nullable final String json, HttpRequest request, final Response response) {


    // A null callback drops the response entirely, so neither runnable is built.
    if (callback != null) {
      Runnable parse = new Runnable() {
        @Override
        public void run() {
          try {
            JSONObject root = new JSONObject(json);
            NetworkManager.dispatchResult(url, callback, root);
          } catch (JSONException e) {
            // Unlike PostFormParseTask, a body that is not valid JSON goes through
            // ResponseDispatchTask with a null object, so the caller gets an HTTP error carrying
            // the response's code and message.
            NetworkManager.mainHandler.post(new ResponseDispatchTask(null, response, callback, url));
          }
        }
      };
      Runnable onError = new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onFailure(NetworkManager.createNetworkError(url));
          }
        }
      };
      NetworkManager.runParseOrError(parse, onError);
    }
  }
}
