/*
 * Posted after a failed form post; it logs and reports a network error for the owner's url only
 * when the owner holds a ResponseCallback.
 */
package com.android.ttcjpaysdk.base.network;

import android.util.Log;

public class PostFormFailureTask implements Runnable {
  public final PostFormCallback postFormCallback;

  public PostFormFailureTask(PostFormCallback postFormCallback) {
    this.postFormCallback = postFormCallback;
  }

  @Override
  public void run() {
    if (postFormCallback.callback != null) {
      Log.e("CJPayNetworkManager", "postFormOKHttp, onFailure");
      postFormCallback.callback.onFailure(
        NetworkManager.createNetworkError(postFormCallback.url));
    }
  }
}
