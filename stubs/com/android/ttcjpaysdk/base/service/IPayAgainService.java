/*
 * Declares only types: a four-value outcome enum and a callback whose methods close pages, toggle
 * loading and report verify, bind-card and credit-activation results.
 */
package com.android.ttcjpaysdk.base.service;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's pay-again (verify again) service: its outcomes and the callback
 * the counter hands it.
 */
public interface IPayAgainService {
    enum VerifyResult { SUCCESS, ERROR, CANCEL, WITHDRAW }

    interface IPayAgainCallback {
        void close(boolean isForced);

        void closeAll();

        View.OnClickListener getErrorDialogClickListener(int errorCode, Dialog dialog, Activity activity, String jumpUrl,
                                                         String buttonAction, String title, View.OnClickListener listener);

        void hideLoading(boolean isDelay, boolean isSuccess, boolean inFoldingScreen);

        void hideSecurityLoading(boolean secondsDelay, boolean isSuccess);

        void onBindCardPayResult(String bindCardStatus, String bindCardCode, JSONObject tradeQueryResponse, long source);

        void onCreditPayActivateResult(String callbackCode, int curPayType, int confirmResult, String confirmMsg,
                                       String confirmFailMsg);

        void performLayerViewVisible(boolean visible);

        void onVerifyResult(VerifyResult result, JSONObject checkoutResponse, JSONObject tradeConfirmResponse,
                            Map<String, String> errParams, JSONObject tradeQueryResponse);

        void setCheckoutResponseBean(JSONObject checkoutResponse);

        void showLoading(String text, String colorStatusBar, int inFoldingScreen, boolean isOverlapWindow);
    }
}
