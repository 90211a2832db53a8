/*
 * Holds a failed call and its exception so ResponseCallback.onFailure can run later as a Runnable,
 * for example when posted to a Handler such as ResponseCallback.mainHandler.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import okhttp3.Call;

public class FailureRunnable implements Runnable {
    
    public final ResponseCallback callback;
    
    public final Call call;
    
    public final Exception exception;
    
    public FailureRunnable(ResponseCallback callback, Call call, Exception exception) {
        this.callback = callback;
        this.call = call;
        this.exception = exception;
    }
    
    @Override
    public void run() {
        callback.onFailure(call, exception);
    }
}
