package com.bytedance.sdk.empay.proguard.subscription;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's result of a JS-bridge call: code 0 success, 1 error, -2 no
 * permission, -1 cancelled, 2 no such method; with its data and message.
 */
public class BridgeResult {
    public int code;
    public JSONObject data;
    public String msg;

    public BridgeResult(int code, JSONObject data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public static BridgeResult createSuccessResult(JSONObject data, String msg) {
        return new BridgeResult(0, data, msg);
    }

    public static BridgeResult createErrorResult(String msg) {
        return new BridgeResult(1, new JSONObject(), msg);
    }

    public static BridgeResult createErrorResult(JSONObject data, String msg) {
        return new BridgeResult(1, data, msg);
    }

    public static BridgeResult createErrorResult(String msg, JSONObject data) {
        return new BridgeResult(1, data, msg);
    }

    public static BridgeResult createMethodNotFoundResult() {
        return new BridgeResult(2, new JSONObject(), "method not found");
    }
}
