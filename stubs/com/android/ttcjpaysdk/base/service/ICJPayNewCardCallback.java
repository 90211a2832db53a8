package com.android.ttcjpaysdk.base.service;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's callback of the pay-with-new-card flow.
 */
public interface ICJPayNewCardCallback {
    JSONObject getPayNewCardConfigs();

    void showLoading(boolean show);
}
