package com.nx.ninxiangleshua.httpUtil;

/**
 * The presenters' name for the same client as HttpManager; postString posts a JSON body.
 */
public class HttpUtil extends HttpManager {
    public static HttpUtil instance = new HttpUtil();

    public void postString(String url, String body, HttpCallback callback) {
        postJson(url, body, callback);
    }
}
