/*
 * Carries a parsed response so ResponseCallback.onSuccess can run later as a Runnable, for example
 * on a Handler.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

public class SuccessRunnable implements Runnable {
    
    public final ResponseCallback callback;
    
    public final Object data;
    
    public SuccessRunnable(ResponseCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }
    
    @Override
    public void run() {
        callback.onSuccess(data);
    }
}
