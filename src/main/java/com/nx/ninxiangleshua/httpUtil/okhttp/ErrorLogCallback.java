/*
 * Response callback used for GET requests: a successful body goes straight to
 * HttpCallback.handleSuccess, while a failure is reported to the caller and also described in an
 * error_log LogBean, which is passed with the log endpoint URL to d.t0.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.LogExpandBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpException;
import com.nx.ninxiangleshua.util.ApiParams;

import okhttp3.Call;

public class ErrorLogCallback extends ResponseCallback.StringCallback {
    
    public final HttpCallback callback;
    
    public final String url;
    
    /**
     * The HttpClientImpl argument is not kept.
     */
    public ErrorLogCallback(HttpClientImpl httpClient, HttpCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }
    
    @Override
    public void onFailure(Call call, Exception e) {
        // The message comes from HttpException's mapping, for example the network text for an
        // UnknownHostException, prefixed by the URL on its own line.
        final String errorMessage = HttpException.fromThrowable(e).errorMessage;
        callback.handleError(url + "\n" + errorMessage);
        //上报错误日志
        LogBean logBean = new LogBean("error_log");
        LogExpandBean expand = new LogExpandBean();
        expand.setScene("http请求");
        expand.setReferer("http请求");
        expand.setPage_title("http请求");
        expand.setException(url + "\n" + errorMessage);
        logBean.setExpand(expand);
        // The caller is told first; the log report is built afterwards from the same URL and
        // message.
        com.google.android.gms.common.util.d.t0("https://api.log.example/log/app", ApiParams.buildLogJson(logBean), null);
    }
    
    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        callback.handleSuccess(result);
    }
}
