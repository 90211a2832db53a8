/*
 * Forwards each write to the wrapped sink, adds its byte count to a running total and posts the
 * fraction written, with the total length, to the request body's listener on
 * ResponseCallback.mainHandler.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressSink extends ForwardingSink {

    public final OkHttpRequest.ProgressRequestBody requestBody;
    public long bytesWritten = 0;
    public long contentLength = 0;

    public ProgressSink(OkHttpRequest.ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The length is read lazily on the first write.
        if (contentLength == 0) {
            contentLength = requestBody.contentLength();
        }
        bytesWritten += byteCount;
        // For example, 4096 of 16384 bytes gives 0.25.
        float progress = bytesWritten * 1.0f / contentLength;
        ResponseCallback.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestBody.listener.onProgress(progress, contentLength);
            }
        });

    }
}
