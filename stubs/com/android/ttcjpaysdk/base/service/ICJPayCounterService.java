package com.android.ttcjpaysdk.base.service;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's counter service of the cashier activity and the callback of its
 * completion guides.
 */
public interface ICJPayCounterService {
    String getSource();

    void setCheckoutResponseBean(JSONObject checkoutResponse, JSONObject hostInfo);

    void bindTradeQueryData(JSONObject tradeQueryResponse);

    Fragment getFastPayGuideMoreFragment(String source, Serializable data);

    interface ICJPayCompleteCallBack {
        String getCheckList();

        void showAmountUpgradeGuide();

        void showFastPayMoreFragment(Serializable data);

        void showFingerprintDegradeGuide();

        void showFingerprintGuide();

        void showPasswordFreeGuide();
    }
}
