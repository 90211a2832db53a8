package com.android.ttcjpaysdk.base.wxpay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the TTCJPay SDK's WeChat pay registry (the SDK is a billing service not served
 * here): the current WeChat payment (a_4) and the payments waiting for WeChat's answer, by prepay id.
 */
public class b {
    private static final b INSTANCE = new b();

    public volatile a a_4;
    public final Map<String, a> b = new ConcurrentHashMap<>();

    public static b b() {
        return INSTANCE;
    }
}
