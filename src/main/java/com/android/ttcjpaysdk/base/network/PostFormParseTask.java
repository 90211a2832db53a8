/*
 * Parses the response body and passes the resulting JSONObject, with the owner's url and callback,
 * to NetworkManager.dispatchResult.
 */
package com.android.ttcjpaysdk.base.network;

import org.json.JSONException;
import org.json.JSONObject;

public class PostFormParseTask implements Runnable {
  public final PostFormCallback postFormCallback;
  public final String body;

  public PostFormParseTask(PostFormCallback postFormCallback, String body) {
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
      // A body that is not valid JSON still reaches dispatchResult, as a null object, rather than
      // being reported here.
      NetworkManager.dispatchResult(postFormCallback.url,
        postFormCallback.callback, null);
    }
  }
}
