/*
 * Runs after a failed asynchronous form post. When the owner holds a ResponseCallback, it logs and
 * then reports a network error built from the owner's url; otherwise it does nothing, not even
 * log.
 */
package com.android.ttcjpaysdk.base.network;

import android.util.Log;

public class PostFormAsyncFailureTask implements Runnable {
  public final PostFormAsyncCallback postFormAsyncCallback;

  public PostFormAsyncFailureTask(PostFormAsyncCallback postFormAsyncCallback) {
    this.postFormAsyncCallback =  postFormAsyncCallback;

  }

  @Override
  public void run() {
    if (postFormAsyncCallback.callback != null) {
      Log.e("CJPayNetworkManager","postFormOKHttp, onFailure");
      postFormAsyncCallback.callback.onFailure(
        NetworkManager.createNetworkError(postFormAsyncCallback.url));
    }
  }
}
