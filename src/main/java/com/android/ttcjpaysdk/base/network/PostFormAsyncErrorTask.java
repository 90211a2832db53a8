/*
 * Error fallback given to NetworkManager.runParseOrError: it reports a network error for the
 * owner's url, and does nothing when the owner holds no ResponseCallback.
 */
package com.android.ttcjpaysdk.base.network;

public class PostFormAsyncErrorTask implements Runnable {
  public final PostFormAsyncCallback postFormAsyncCallback;

  public PostFormAsyncErrorTask(PostFormAsyncCallback postFormAsyncCallback) {
    this.postFormAsyncCallback = postFormAsyncCallback;
  }

  @Override
  public void run() {
    if (postFormAsyncCallback.callback != null) {
      postFormAsyncCallback.callback.onFailure(NetworkManager.createNetworkError(postFormAsyncCallback.url));
    }
  }
}
