package com.android.ttcjpaysdk.base.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated gateway requests: c posts a form through
 * NetworkManager and hands the gateway's "response" to the callback, parsed into the bean type
 * the callback names (as a JSONObject when it names none); f uploads a JSON body.
 */
public final class a {

    @SuppressWarnings("unchecked")
    public static <T> Call c(String url, Map<String, String> params, Map<String, String> headers, final h<T> callback) {
        final Class<?> type = beanType(callback);
        return NetworkManager.postForm(url, params, headers, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject response = json.optJSONObject("response");
                Object bean = response == null ? null : com.alipay.sdk.m.z.a.b(response, type);
                if (callback == null) {
                    return;
                }
                if (bean == null) {
                    callback.a("-1", "no response");
                } else {
                    callback.a((T) bean);
                }
            }

            @Override
            public void onFailure(JSONObject error) {
                if (callback != null) {
                    callback.a(error.optString("error_code"), error.optString("error_message"));
                }
            }
        });
    }

    /** Uploads a JSON body; the callback gets the answer or the error. */
    public static Call f(String url, Map<String, String> params, Map<String, String> headers, String json, final f callback) {
        return NetworkManager.postJson(url, params, headers, json, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.a(response);
            }

            @Override
            public void onFailure(JSONObject error) {
                callback.b(error);
            }
        });
    }

    private static Class<?> beanType(h<?> callback) {
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == h.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return JSONObject.class;
    }
}
