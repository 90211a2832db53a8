/*
 * OkHttp-backed transport that picks a ResponseCallback per method: JSON posts use SimpleCallback,
 * form posts ResultCallback and GETs ErrorLogCallback, each wrapping the caller's HttpCallback and
 * URL. POST and GET run through OkHttpRequest, while JSON posts go through d.t0.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpClient;

import java.util.ArrayList;
import java.util.Map;

/**
 * HttpClient接口的OKHttp实现，底层依赖第三方网络框架{@link OkHttpRequest}
 */

public class HttpClientImpl implements HttpClient {
    @Override
    public void postJson(String url, String jsonParams, HttpCallback callback) {
        // While analytics is enabled on the application, JSON posted to the log endpoint is not
        // sent but added to the application's logQueue, which is created on first use; the given
        // callback is then never called.
        if (url.equals("https://api.log.example/log/app")&&MvpApplication.instance.analyticsEnabled) {
            MvpApplication context = MvpApplication.getContext();
            if (context.logQueue == null) {
                context.logQueue = new ArrayList<>();
            }
            context.logQueue.add(jsonParams);
        }else {
            SimpleCallback loadCallback = new SimpleCallback(this, callback, url);
            com.google.android.gms.common.util.d.t0(url, jsonParams, loadCallback);
        }
    }

    @Override
    public void post(String url, Map<String, String> params, HttpCallback callback) {
        ResultCallback loadCallback = new ResultCallback(this, callback, url);
        new OkHttpRequest("POST", url, params, null, loadCallback).execute();
    }

    @Override
    public void get(String url, Map<String, String> params, HttpCallback callback) {
        ErrorLogCallback loadCallback = new ErrorLogCallback(this, callback, url);
        new OkHttpRequest("GET", url, params, null, loadCallback).execute();
    }
}
