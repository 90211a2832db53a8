package com.bytedance.sdk.dp.proguard.partner;

import android.content.Context;

import com.bytedance.sdk.dp.utils.InnerManager;

/** Stand-in for the short-video SDK's partner name: the host app's package (null context: the SDK's). */
public class PartnerHelper {

    public static String getPartner(Context context) {
        Context c = context != null ? context : InnerManager.getContext();
        return c != null ? c.getPackageName() : "";
    }
}
