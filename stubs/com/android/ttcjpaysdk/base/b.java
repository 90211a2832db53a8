package com.android.ttcjpaysdk.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated page tracker: h reports an event, e an error of a
 * page's method; both go to {@link Tracker}. b records a pay result code.
 */
public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void h(String event, JSONObject params) {
        Tracker.getInstance().onEvent(event, params);
    }

    public void b(int code) {
        Tracker.getInstance().setResultCode(code);
    }

    public void e(String page, String method, String code, String data, String msg) {
        try {
            Tracker.getInstance().onEvent(page + "." + method,
                    new JSONObject().put("code", code).put("data", data).put("msg", msg));
        } catch (JSONException ignored) {
        }
    }
}
