package com.bytedance.sdk.empay.proguard.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Stand-in for the TTCJPay SDK's display helpers (versions, screen size, toasts).
 */
public final class DisplayUtils {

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

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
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
