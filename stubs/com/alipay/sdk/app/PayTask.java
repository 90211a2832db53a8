package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Alipay's payment (billing, not served by a registry): no payment is made here, so
 * every order answers unpaid (resultStatus 6001, cancelled). Only tests set paid, to answer 9000;
 * a paid order is first notified to the merchant's server (POST out_trade_no to the order string's
 * notify_url), as Alipay does.
 */
public class PayTask {
    /** Set by tests only: orders then answer paid (9000). */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            notifyPaid(orderInfo);
        }
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }

    /** A server that can't be told keeps the order unpaid. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String url = order.get("notify_url");
        String tradeNo = order.get("out_trade_no");
        if (url == null || tradeNo == null) {
            return;
        }
        FormBody body = new FormBody.Builder().add("out_trade_no", tradeNo).add("trade_status", "TRADE_SUCCESS").build();
        try (Response ignored = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
        } catch (IOException | IllegalArgumentException e) {
        }
    }
}
