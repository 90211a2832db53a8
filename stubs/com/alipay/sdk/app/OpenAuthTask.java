package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for Alipay's account sign-in (not served by a registry): it grants at once and calls
 * back on the main thread with an auth_code made from the request's app_id and the caller's scheme.
 */
public class OpenAuthTask {
    static final int OK = 9000;

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        String url = params == null ? null : params.get("url");
        String appId = url == null ? null : Uri.parse(url).getQueryParameter("app_id");
        Bundle result = new Bundle();
        result.putString("app_id", appId);
        result.putString("auth_code", scheme + "_" + appId + "_" + Integer.toHexString((scheme + appId).hashCode()));
        result.putString("state", url == null ? null : Uri.parse(url).getQueryParameter("state"));
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(OK, "", result));
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }
}
