/*
 * Keeps one cookie set for all requests. Responses whose cookies include PHPSESSID have the whole
 * list passed as JSON to d.x0 under the key "cookie". Every request, whatever its URL, sends the
 * cookies rebuilt from the string d.R returns for that key.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.util.JsonObjectListToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 无痕SessionCookieJar{@link SessionCookieJar}
 */

public class SessionCookieJar implements CookieJar {
    
    public SessionCookieJar(OkHttpRequest okHttpRequest) {
        new HashMap<>();
    }
    
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // When the string for "cookie" is empty, the request goes out with an empty list.
        String cookie = com.google.android.gms.common.util.d.R("cookie", "");
        if (!TextUtils.isEmpty(cookie)) {
            Type type = new JsonObjectListToken().getType();
            ArrayList<JsonObject> cookies = new Gson().fromJson(cookie, type);
            ArrayList<Cookie> cookiesSend = new ArrayList<>();
            for (int i = 0; i < cookies.size(); i++) {
                // Each entry is read back with Gson into a Cookie, the reverse of the toJson in
                // saveFromResponse.
                Cookie cook = new Gson().fromJson(cookies.get(i), Cookie.class);
                cookiesSend.add(cook);
            }
            return cookiesSend;
        }
        List<Cookie> list = new ArrayList<Cookie>();
        
        return list;
    }
    
    @Override
    public void saveFromResponse(HttpUrl requestUrl, List<Cookie> cookies) {
        String jsonCookies = new Gson().toJson(cookies);
        // Only a list containing PHPSESSID is passed on, so a response that sets only other
        // cookies does not replace it.
        if (jsonCookies.contains("PHPSESSID")) {
            com.google.android.gms.common.util.d.x0("cookie", jsonCookies);
        }
        if (!cookies.isEmpty()) {
            for (int i = 0; i < cookies.size(); i++) {
                // With several PHPSESSID entries, the last one ends up in MvpApplication.cookie.
                if ("PHPSESSID".equals(cookies.get(i).name())) {
                    MvpApplication.cookie = cookies.get(i);
                }
            }
        }
    }
    
}
