/*
 * Same flow as PostFormCallback, using its own tasks. A failure posts a PostFormAsyncFailureTask
 * to NetworkManager.mainHandler. A response with a non-null callback becomes a
 * PostFormAsyncParseTask and a PostFormAsyncErrorTask for NetworkManager.runParseOrError, and both
 * read callback and url back from this object.
 */
package com.android.ttcjpaysdk.base.network;

import androidx.annotation.Nullable;

import com.bytedance.sdk.empay.proguard.net.HttpCallback;
import com.bytedance.sdk.empay.proguard.net.HttpRequest;

import okhttp3.Response;

public final class PostFormAsyncCallback extends HttpCallback {

  public final ResponseCallback callback;
  public final String url;

  public PostFormAsyncCallback(ResponseCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  @Override
  public void onFailure(HttpRequest request) {
    NetworkManager.mainHandler.post(new PostFormAsyncFailureTask(this));
  }

  @Override
  public void onResponse(@Nullable String body, HttpRequest request, Response response) {


    if (callback != null) {
      Runnable parse = new PostFormAsyncParseTask(this, body);
      Runnable error = new PostFormAsyncErrorTask(this);
      NetworkManager.runParseOrError(parse, error);
    }
  }
}
