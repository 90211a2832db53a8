/*
 * Transport contract: a JSON-body POST, a form POST and a GET, each reporting its outcome to an
 * HttpCallback.
 */
package com.nx.ninxiangleshua.httpUtil;

import java.util.Map;

/**
 * 网络请求的接口
 */
public interface HttpClient {
    public void postJson(String url, String jsonParams, final HttpCallback callback);
    
    public void post(String url, Map<String, String> params, final HttpCallback callback);
    
    public void get(String url, Map<String, String> params, final HttpCallback callback);
}
