package com.bytedance.sdk.dp.utils;

import android.content.res.Resources;

/** Stand-in for the short-video SDK's display helpers. */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
