package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay cashier's pay entry, a billing service that is not served here. It
 * shows no cashier and takes no money: every payment answers {@link #resultCode} on the main
 * thread, which is 104 (not paid, cancelled). Only tests may set it to 0 (paid); the main code
 * never does.
 */
public final class TTCJPayCashier implements IGeneralPay {
    public static int resultCode = 104;

    /** Pays an order given by its cashier parameters; the observer gets the result. */
    public static void pay(Map<String, String> params, TTCJPayObserver observer) {
        final int code = resultCode;
        final Map<String, String> info = new HashMap<>(params);
        new Handler(Looper.getMainLooper()).post(() -> observer.onPayCallback(new TTCJPayResult(code, info)));
    }

    @Override
    public void pay(Context context, String params, int payType, String appId, String merchantId, String extra,
                    String source, JSONObject hostInfo, IGeneralPayCallback callback) {
        final int code = resultCode;
        final String json = "{\"code\":\"" + (code == 0 ? "0" : "-1") + "\"}";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, json));
    }
}
