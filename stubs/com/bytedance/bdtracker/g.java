package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.alralin.empay.R;
import com.bytedance.sdk.empay.proguard.animation.ThrottledClickListener;
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog;
import com.bytedance.sdk.empay.proguard.dialog.DialogParams;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated utility class g: event base JSON (y), dialog params
 * (h) and the CommonDialog made from them (g, shown by E), throttled clicks (J), safe JSON put
 * (U), status bar style (C), activity alive (W), dp sizes (a, s0), fonts (e, F, K), page
 * transitions (B, z0), the cashier and H5 hosts (k0, I0), and the request headers (w).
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

    /** A CommonDialog of the params' activity with their title, buttons and listeners. */
    public static CommonDialog g(DialogParams params) {
        Activity activity = params.activityRef != null ? params.activityRef.get() : null;
        if (activity == null) {
            return null;
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity, R.style.CJ_Pay_Dialog_With_Layer);
        CommonDialog dialog = builder.dialog;
        dialog.titleText = params.title;
        dialog.titleBold = params.titleBold;
        dialog.cancelText = params.cancelText;
        dialog.cancelBold = params.cancelBold;
        dialog.cancelClickListener = params.cancelClickListener;
        dialog.confirmText = params.confirmText;
        dialog.confirmBold = params.confirmBold;
        dialog.confirmClickListener = params.confirmClickListener;
        dialog.cancelable = params.cancelable;
        builder.createDialog();
        if (dialog.contentView != null) {
            dialog.bindButton(dialog.contentView.findViewById(R.id.cj_pay_common_dialog_single_btn_view), params.singleText,
                    dialog.singleColor, params.singleBold, params.singleClickListener);
        }
        return dialog;
    }

    public static void E(CommonDialog dialog, Activity activity) {
        if (dialog != null && W(activity)) {
            dialog.show();
        }
    }

    public static boolean W(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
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

    public static int a(float dp, Context context) {
        return (int) CJPayDialogFactory.dipToPx(dp, context);
    }

    public static float s0(float dp, Activity activity) {
        return CJPayDialogFactory.dipToPx(dp, activity);
    }

    /** The amounts' typeface; the host ships none, so the default stays. */
    public static Typeface e(Context context) {
        return null;
    }

    public static void F(Context context, TextView view) {
        Typeface typeface = e(context);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public static void K(TextView view) {
        CJPayDialogFactory.setBoldFont(view);
    }

    /** Page enters from the right. */
    public static void B(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    /** Page fades in. */
    public static void z0(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The stand-in H5 container has no modal modes: the URL stays as it is. */
    public static String p(String url, int modalMode) {
        return url;
    }

    public static String k0() {
        return CJPayDialogFactory.getServerHost();
    }

    public static String I0() {
        return CJPayDialogFactory.getServerHost();
    }

    public static Map<String, String> w(String url, Map<String, String> extra) {
        return CJPayDialogFactory.buildHttpHeaders(url, extra);
    }
}
