package com.android.ttcjpaysdk.base;

import android.app.Activity;
import android.content.Context;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;

import java.util.Map;

/**
 * Stand-in for the TTCJPay SDK's callback center: it keeps the pay result the cashier will hand
 * back (its code and callback info) and the listeners the host sets: j gets an outer pay's result
 * JSON, the others open schemes and block dialogs.
 */
public final class CJPayCallBackCenter {
    private static final CJPayCallBackCenter INSTANCE = new CJPayCallBackCenter();

    public PayResultListener j;
    public BlockDialog blockDialog;
    public OpenSchemeCallback openSchemeCallback;
    public OpenSchemeWithContextCallback openSchemeWithContextCallback;
    private TTCJPayResult payResult;

    public static CJPayCallBackCenter getInstance() {
        return INSTANCE;
    }

    public TTCJPayResult getPayResult() {
        return payResult;
    }

    public TTCJPayResult getResult() {
        return payResult;
    }

    public void setResultCode(int code) {
        payResult = new TTCJPayResult(code, payResult != null ? payResult.getCallBackInfo() : null);
    }

    public void setCode(int code) {
        setResultCode(code);
    }

    public void setCallBackInfo(Map<String, String> callBackInfo) {
        payResult = new TTCJPayResult(payResult != null ? payResult.getCode() : -1, callBackInfo);
    }

    public interface PayResultListener {
        void onPayResult(String resultJson);
    }

    public interface BlockDialog {
        void showBlockDialog(Activity activity, boolean cancelable, Runnable onDismiss);
    }

    public interface OpenSchemeCallback {
        void openScheme(String scheme);
    }

    public interface OpenSchemeWithContextCallback {
        void openScheme(Context context, String scheme);
    }
}
