package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's general pay entry (lynx / redirect pay flows).
 */
public interface IGeneralPay {
    void pay(Context context, String params, int payType, String appId, String merchantId, String extra,
             String source, JSONObject hostInfo, IGeneralPayCallback callback);

    interface IGeneralPayCallback {
        /** resultJson carries "code": "0" when paid, "-1" otherwise. */
        void onResult(int resultCode, String resultJson);
    }
}
