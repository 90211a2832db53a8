/*
 * Forwards GET, form POST and JSON POST requests to the shared HttpManager. Each method passes the
 * url, parameters or body and the caller's callback on to client unchanged, and the result comes
 * back only through that callback.
 */
package com.nx.ninxiangleshua.mvp.model;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.httpUtil.HttpUtil;

import java.util.Map;

public class HttpModel {
    public HttpManager client=null;
    public HttpManager httpManager=HttpManager.getInstance();
    public HttpUtil httpUtil=HttpUtil.instance;

    public HttpModel(){
        // Field initializers run before the constructor body, so client is still null here, the
        // check always passes, and client ends up holding the same singleton as httpManager.
        if (client==null){
            client=HttpManager.getInstance();
        }
    }

    public void GetData(String url, Map<String, String> params, HttpCallback callback) {
        client.get(url, params, callback);
    }

    public void PostData(String url, Map<String, String> params, HttpCallback callback) {
        client.post(url, params, callback);
    }

    public void PostJson(String url, String json, HttpCallback callback) {
        client.postJson(url, json, callback);
    }
}
