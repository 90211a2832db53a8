package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Map;

/**
 * Stand-in for the TTCJPay SDK's pay result (the SDK is a billing service not served here):
 * the result code (0 = paid) and the callback info the cashier hands back.
 */
public class TTCJPayResult {
    private final int code;
    private final Map<String, String> callBackInfo;

    public TTCJPayResult(int code, Map<String, String> callBackInfo) {
        this.code = code;
        this.callBackInfo = callBackInfo;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getCallBackInfo() {
        return callBackInfo;
    }
}
