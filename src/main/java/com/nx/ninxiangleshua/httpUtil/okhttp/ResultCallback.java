/*
 * Response callback for form POSTs that forwards the body to HttpCallback.handleSuccess and a
 * mapped error message to handleError; a null HttpCallback makes both outcomes no-ops.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpException;

import okhttp3.Call;

/**
 * Json请求出来的{@link ResultCallback}
 *
 */

public class ResultCallback extends ResponseCallback.StringCallback {
    
    public final HttpCallback callback;
    
    public final String url;
    
    public ResultCallback(HttpClientImpl httpClient, HttpCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }
    
    @Override
    public void onFailure(Call call, Exception e) {
        if (callback != null) {
            String errorMessage = HttpException.fromThrowable(e).errorMessage;
            // Payment order requests report the bare message without the URL prefix, for example
            // only the network text rather than the URL, a newline and that text.
            if (url.contains("/iap/app/pay/getOrderStr")) {
                callback.handleError(errorMessage);
            } else {
                callback.handleError(url + "\n" + errorMessage);
            }
        }
    }
    
    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        if (callback != null) {
            callback.handleSuccess(result);
            
        }
    }
    
    
}
