/*
 * Static helpers read screen sizes and densities from the context's resources, format cents as
 * two-decimal text and copy a JSON object's keys into a string map; several methods are aliases
 * that only forward to one shared method.
 */
package com.bytedance.sdk.empay.proguard.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's display helpers (versions, screen and dp sizes, amounts, toasts,
 * JSON to map). The cipher's local keys (tfccKey, tfccKeyAlt) are not shipped with this stand-in:
 * they are empty.
 */
public final class DisplayUtils {
    public static final byte[] tfccKey = new byte[0];
    public static final byte[] tfccKeyAlt = new byte[0];

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /** The version of the pay app that opened an outer pay: this app here. */
    public static String getDouyinVersion(Context context) {
        return getAppVersion(context);
    }

    public static String getUserAgent(Context context) {
        // The context argument is ignored; only the fixed SDK text and the OS release go in.
        return "CJPay/" + getSdkVersion() + " Android/" + Build.VERSION.RELEASE;
    }

    /** No biometric pay is offered by this stand-in. */
    public static boolean isBiometricsSupported(Context context) {
        return false;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Cents as yuan with two decimals: 1234 gives "12.34". */
    public static String formatAmount(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    public static String formatMoney(long cents) {
        return formatAmount(cents);
    }

    public static HashMap<String, String> jsonToMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    public static void showToast(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
