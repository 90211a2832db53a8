package com.bytedance.sdk.dp.proguard.vod;

/** Stand-in for the short-video SDK's video player version; no player library is here. */
public class VodHelper {

    public static String getVersion() {
        return "0";
    }
}
