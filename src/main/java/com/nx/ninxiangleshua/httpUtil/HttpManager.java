/*
 * Facade that forwards each request unchanged to the static httpClient, which must be assigned
 * before the first call or a NullPointerException follows; request is a shorthand for get.
 */
package com.nx.ninxiangleshua.httpUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpManager implements HttpClient {
    /**
     * Shared by every HttpManager, so assigning it once switches the transport for all callers.
     */
    public static HttpClient httpClient;
    public static HttpManager instance;
    public static HttpManager INSTANCE;

    /**
     * Returns the static instance field; INSTANCE is a separate field and is not read here.
     */
    public static HttpManager getInstance() {
        return instance;
    }
    
    public HttpManager() {
        new HashMap<>();
    }
    
    @Override
    public void postJson(String url, String jsonParams, HttpCallback callback) {
        httpClient.postJson(url, jsonParams, callback);
    }
    
    @Override
    public void post(String url, Map<String, String> params, HttpCallback callback) {
        httpClient.post(url, params, callback);
    }
    
    @Override
    public void get(String url, Map<String, String> params, HttpCallback callback) {
        httpClient.get(url, params, callback);
    }

    /**
     * The query form: a GET.
     */
    public void request(String url, Map<String, String> params, HttpCallback callback) {
        get(url, params, callback);
    }
}
