package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment (billing, not served by a registry): no payment is made here, so
 * every order answers unpaid (resultStatus 6001, cancelled). Only tests set paid, to answer 9000.
 */
public class PayTask {
    /** Set by tests only: orders then answer paid (9000). */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
