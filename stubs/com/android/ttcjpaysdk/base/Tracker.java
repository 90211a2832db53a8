/*
 * Events are only written to the log under the tag "CJPayTracker". The five int setters all end in
 * CJPayCallBackCenter.setResultCode, which keeps the earlier callback info, and setParams keeps
 * the earlier code.
 */
package com.android.ttcjpaysdk.base;

import android.util.Log;

import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayCashier;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's tracker (its analytics, not served here): events go to the log.
 * It also hands out the SDK's general pay entry, and its result-code and params setters record
 * the pay result in CJPayCallBackCenter.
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

    public void trackEvent(String event, JSONObject params) {
        onEvent(event, params);
    }

    public void reportEvent(String event, JSONObject params) {
        onEvent(event, params);
    }

    public void monitorEvent(String service, JSONObject params) {
        onEvent(service, params);
    }

    public void track(String event, JSONObject params, JSONObject trackInfo) {
        Log.i("CJPayTracker", event + " " + params + " " + trackInfo);
    }

    public TTCJPayResult getPayResult() {
        return CJPayCallBackCenter.getInstance().getPayResult();
    }

    public void setResultCode(int code) {
        CJPayCallBackCenter.getInstance().setResultCode(code);
    }

    public void setPayCode(int code) {
        setResultCode(code);
    }

    public void sendCode(int code) {
        setResultCode(code);
    }

    public void trackEvent(int code) {
        setResultCode(code);
    }

    public void track(int code) {
        setResultCode(code);
    }

    public void setParams(Map<String, String> callBackInfo) {
        CJPayCallBackCenter.getInstance().setCallBackInfo(callBackInfo);
    }
}
