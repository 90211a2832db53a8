/*
 * Parses the response body into a JSONObject and passes it, with the owner's url and callback, to
 * NetworkManager.dispatchResult.
 */
package com.android.ttcjpaysdk.base.network;

import org.json.JSONException;
import org.json.JSONObject;

public class PostFormAsyncParseTask implements Runnable {
  public final PostFormAsyncCallback postFormCallback;
  public final String body;

  public PostFormAsyncParseTask(PostFormAsyncCallback postFormCallback, String body) {
    this.postFormCallback = postFormCallback;
    this.body = body;
  }

  @Override
  public void run() {
    try {
      JSONObject json = new JSONObject(body);
      NetworkManager.dispatchResult(postFormCallback.url,
        postFormCallback.callback, json);
    } catch (JSONException e) {
      // Malformed JSON is not reported here; dispatchResult receives a null object instead and
      // decides the outcome.
      NetworkManager.dispatchResult(postFormCallback.url,
        postFormCallback.callback, null);
    }
  }
}
