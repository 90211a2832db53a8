package com.bytedance.bdtracker;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.empay.proguard.animation.ThrottledClickListener;
import com.bytedance.sdk.empay.proguard.dialog.DialogParams;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated utility class g: event base JSON (y), dialog params
 * (h), throttled clicks (J), safe JSON put (U), status bar style (C).
 */
public final class g {

    public static JSONObject y(String appId, String merchantId) {
        JSONObject json = new JSONObject();
        U(json, "app_id", appId);
        U(json, "merchant_id", merchantId);
        return json;
    }

    public static DialogParams h(Activity activity) {
        DialogParams params = new DialogParams();
        params.activityRef = new WeakReference<>(activity);
        return params;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> void J(T view, final Function1<? super T, Unit> action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                action.invoke((T) v);
            }
        });
    }

    public static void U(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Light (dark icons) or dark status bar for the activity. */
    public static void C(Activity activity, View statusBarHolder, boolean light) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
