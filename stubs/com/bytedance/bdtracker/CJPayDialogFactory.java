package com.bytedance.bdtracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bytedance.sdk.empay.proguard.counter.CashierHelper;
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog;
import com.bytedance.sdk.empay.proguard.dialog.DialogParams;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated dialog and host helpers: the cashier server's host
 * (its stand-in answers in this process, see HttpClient), the gateway form and headers, dialogs
 * from params, safe clicks and dismissals, fragment animations, fonts and dp sizes.
 */
public final class CJPayDialogFactory {

    public static String getServerHost() {
        return "http://127.0.0.1";
    }

    public static Map<String, String> buildHttpParams(String method, String bizContent, String appId, String merchantId) {
        return new LinkedHashMap<>(CashierHelper.buildRequestParams(method, bizContent, appId, merchantId));
    }

    public static Map<String, String> buildHttpHeaders(String url, Map<String, String> extra) {
        Map<String, String> headers = new LinkedHashMap<>(CashierHelper.buildDeviceHeaders());
        if (extra != null) {
            headers.putAll(extra);
        }
        return headers;
    }

    public static JSONObject getCommonParams(String merchantId, String appId) {
        return g.y(appId, merchantId);
    }

    public static int[] getDefaultFragmentAnimations() {
        return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right};
    }

    public static float dipToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp, Context context) {
        return (int) dipToPx(dp, context);
    }

    public static float dpToPxFloat(int dp, Context context) {
        return dipToPx(dp, context);
    }

    public static DialogParams createBuilder(Activity activity) {
        return g.h(activity);
    }

    public static CommonDialog createDialog(DialogParams params) {
        return g.g(params);
    }

    public static boolean isActivityValid(Activity activity) {
        return g.W(activity);
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static <T extends View> void setSafeClickListener(T view, Function1<? super T, Unit> action) {
        g.J(view, action);
    }

    public static <T> T runSafely(Function0<T> block) {
        try {
            return block.invoke();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void setBoldFont(TextView view) {
        if (view != null) {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /** The amounts' typeface; the host ships none, so the default stays. */
    public static Typeface getTypeface(Context context) {
        return g.e(context);
    }

    public static void applyAnimation(View view, Animation animation) {
        if (view != null && animation != null) {
            view.startAnimation(animation);
        }
    }
}
