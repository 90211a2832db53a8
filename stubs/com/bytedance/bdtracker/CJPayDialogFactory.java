package com.bytedance.bdtracker;

import android.content.Context;

/**
 * Stand-in for the TTCJPay SDK's obfuscated dialog and host helpers: the cashier server's host
 * (its stand-in answers in this process, see HttpClient), fragment animations and dp sizes.
 */
public final class CJPayDialogFactory {

    public static String getServerHost() {
        return "http://127.0.0.1";
    }

    public static int[] getDefaultFragmentAnimations() {
        return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right};
    }

    public static float dipToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
