/*
 * Bridges an HTTP callback to a ResponseCallback bound to one URL. A failure posts a
 * PostFormFailureTask to NetworkManager.mainHandler. A response with a non-null callback is split
 * into a PostFormParseTask and a PostFormErrorTask, both handed to NetworkManager.runParseOrError
 * and both reading callback and url from this object.
 */
package com.android.ttcjpaysdk.base.network;

import androidx.annotation.Nullable;

import com.bytedance.sdk.empay.proguard.net.HttpCallback;
import com.bytedance.sdk.empay.proguard.net.HttpRequest;

import okhttp3.Response;

public final class PostFormCallback extends HttpCallback {
  public final ResponseCallback callback;
  public final String url;

  public PostFormCallback(ResponseCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  @Override
  public void onFailure(HttpRequest request) {
    NetworkManager.mainHandler.post(new PostFormFailureTask(this));
  }

  @Override
  public void onResponse(@Nullable String body, HttpRequest request, Response response) {
    if (callback != null) {
      Runnable parse = new PostFormParseTask(this, body);
      Runnable error = new PostFormErrorTask(this);
      NetworkManager.runParseOrError(parse, error);
    }
  }
}
