package com.bytedance.sdk.dp.core;

/**
 * Stand-in for the short-video SDK's device/app info. The secure key comes from the SDK's site
 * settings, which this stand-in has none of: it stays empty and requests are signed without it.
 */
public class DevInfo {
    public static String sSecureKey = "";
}
