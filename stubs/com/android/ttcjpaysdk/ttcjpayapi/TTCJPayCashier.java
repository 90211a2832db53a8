package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay cashier's pay entry, a billing service that is not served here. It
 * shows no cashier and takes no money: every payment answers {@link #resultCode} on the main
 * thread, which is 104 (not paid, cancelled). Only tests may set it to 0 (paid); the main code
 * never does. When it pays an order whose params carry a notify_url, it first tells that server
 * (POST trade_no) that the trade is paid, as a cashier tells the merchant's server.
 */
public final class TTCJPayCashier implements IGeneralPay {
    public static int resultCode = 104;

    /** Pays an order given by its cashier parameters; the observer gets the result. */
    public static void pay(Map<String, String> params, TTCJPayObserver observer) {
        final int code = resultCode;
        final Map<String, String> info = new HashMap<>(params);
        Runnable answer = () -> new Handler(Looper.getMainLooper()).post(() -> observer.onPayCallback(new TTCJPayResult(code, info)));
        String notifyUrl = params.get("notify_url");
        if (code != 0 || notifyUrl == null) {
            answer.run();
            return;
        }
        new Thread(() -> {
            notifyPaid(notifyUrl, params.get("trade_no"));
            answer.run();
        }).start();
    }

    /** A server that can't be told keeps the order unpaid. */
    private static void notifyPaid(String url, String tradeNo) {
        FormBody body = new FormBody.Builder().add("trade_no", tradeNo == null ? "" : tradeNo).build();
        try (Response ignored = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
        } catch (IOException | IllegalArgumentException e) {
        }
    }

    @Override
    public void pay(Context context, String params, int payType, String appId, String merchantId, String extra,
                    String source, JSONObject hostInfo, IGeneralPayCallback callback) {
        final int code = resultCode;
        final String json = "{\"code\":\"" + (code == 0 ? "0" : "-1") + "\"}";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, json));
    }
}
