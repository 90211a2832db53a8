package com.android.ttcjpaysdk.base;

import android.util.Log;

import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayCashier;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's tracker (its analytics, not served here): events go to the log.
 * It also hands out the SDK's general pay entry.
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public IGeneralPay generalPay = new TTCJPayCashier();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event, JSONObject params) {
        Log.i("CJPayTracker", event + " " + params);
    }

    public void sendEvent(String event, JSONObject params) {
        onEvent(event, params);
    }
}
