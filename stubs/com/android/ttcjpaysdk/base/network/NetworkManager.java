package com.android.ttcjpaysdk.base.network;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's network manager: a form (or JSON) post goes through HttpClient to
 * PostFormCallback, and its result reaches the ResponseCallback on the main thread.
 */
public final class NetworkManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Call postForm(String url, Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        return HttpClient.request(url, params, headers, new PostFormCallback(callback, url));
    }

    public static Call postJson(String url, Map<String, String> params, Map<String, String> headers, String json,
                                ResponseCallback callback) {
        return HttpClient.requestJson(url, json, headers, new PostFormCallback(callback, url));
    }

    public static JSONObject createNetworkError(String url) {
        return error(url, "-1", "network error");
    }

    public static JSONObject createHttpError(String url, int code, String message) {
        return error(url, String.valueOf(code), message);
    }

    private static JSONObject error(String url, String code, String message) {
        try {
            return new JSONObject().put("error_code", code).put("error_message", message).put("url", url);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void dispatchResult(String url, ResponseCallback callback, JSONObject json) {
        mainHandler.post(new ResponseDispatchTask(json, null, callback, url));
    }

    /** Runs parse, and error instead when parse throws. */
    public static void runParseOrError(Runnable parse, Runnable error) {
        try {
            parse.run();
        } catch (RuntimeException e) {
            error.run();
        }
    }

    public static void notifyStreamFailure(final StreamListener listener) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onEmpty();
            }
        });
    }
}
