package com.nx.ninxiangleshua.httpUtil.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自定义load回调的基类{@link ResponseCallback}
 */

public abstract class ResponseCallback<T> {
    
    /**
     * Shared handler on the main looper; work posted to it runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public abstract void onFailure(Call call, Exception e);
    
    public abstract T parseResponse(Call call, Response response);
    
    public abstract void onSuccess(T data);

    /**
     * Upload progress of a file body (0 to 1 of total bytes); nothing by default.
     */
    public void onProgress(float progress, long total) {
    }
    
    /**
     * 自定义load回调的基类实现{@link StringCallback}
     */
    public static abstract class StringCallback extends ResponseCallback {
        
        @Override
        public Object parseResponse(Call call, Response response) {
            String result;
            try {
                // The body can be read only once.
                result = response.body().string();
            } catch (IOException e) {
                // A read error is rethrown, and OkHttpRequest reports it through onFailure rather
                // than onSuccess.
                throw new RuntimeException("failure", e);
            }
            return result;
        }
    }
    
}
