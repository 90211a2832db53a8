/*
 * Error fallback for NetworkManager.runParseOrError: it reports a network error for the owner's
 * url, or does nothing if the owner has no ResponseCallback.
 */
package com.android.ttcjpaysdk.base.network;

public class PostFormErrorTask implements Runnable {
  public final PostFormCallback postFormCallback;

  public PostFormErrorTask(PostFormCallback postFormCallback) {
    this.postFormCallback = postFormCallback;
  }

  @Override
  public void run() {
    if (postFormCallback.callback != null) {
      postFormCallback.callback.onFailure(NetworkManager.createNetworkError(postFormCallback.url));
    }
  }
}
