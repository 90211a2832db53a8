/*
 * Forwards an OkHttp call's outcome to a StreamListener. Every failure goes to
 * NetworkManager.notifyStreamFailure. A response body is handed over as a byte stream, and onEmpty
 * is called when there is no body.
 */
package com.android.ttcjpaysdk.base.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseStreamCallback implements Callback {
  public final StreamListener streamListener;
  public final boolean isStream;

  public ResponseStreamCallback(StreamListener streamListener, boolean isStream) {
    this.streamListener = streamListener;
    this.isStream = isStream;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    NetworkManager.notifyStreamFailure(streamListener);
  }

  @Override
  public void onResponse(Call call, final Response response) {
    // stream mode delivers on the calling thread, otherwise on the main handler
    if (isStream) {
      if (streamListener != null) {
        if (response.body() != null) {
          // The stream is passed on without being closed here, so the listener is responsible for
          // reading and closing it.
          streamListener.onStream(response.body().byteStream());
        } else {
          streamListener.onEmpty();
        }
      }
    } else {
      // The response is captured by the posted runnable, so its body is read only when mainHandler
      // runs it.
      NetworkManager.mainHandler.post(new Runnable() {
        @Override
        public void run() {
          if (streamListener != null) {
            if (response.body() != null) {
              streamListener.onStream(response.body().byteStream());
            } else {
              streamListener.onEmpty();
            }
          }
        }
      });
    }
  }
}
