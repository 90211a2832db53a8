/*
 * Response callback for JSON-body posts: the body goes to HttpCallback.handleSuccess, and a
 * failure, mapped by HttpException, goes to handleError prefixed by the URL and a newline; with a
 * null HttpCallback both outcomes are dropped.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpException;

import okhttp3.Call;

/**
 * Json请求出来的{@link SimpleCallback}
 */

public class SimpleCallback extends ResponseCallback.StringCallback {
    public final HttpCallback callback;
    public final String url;

    /**
     * The HttpClientImpl argument is not kept.
     */
    public SimpleCallback(HttpClientImpl httpClient, HttpCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (callback != null) {
            String errorMessage = HttpException.fromThrowable(e).errorMessage;
            callback.handleError(url + "\n" + errorMessage);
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
