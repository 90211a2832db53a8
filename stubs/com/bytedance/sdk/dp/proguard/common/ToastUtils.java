package com.bytedance.sdk.dp.proguard.common;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the short-video SDK's toast helper. */
public class ToastUtils {

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
