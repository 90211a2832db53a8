package com.android.ttcjpaysdk.base.service;

import android.app.Activity;

/**
 * Stand-in for the TTCJPay SDK's outer-pay service: the host page that opened an outer pay or
 * authorize flow gets its result, its errors and the end of its loading through it.
 */
public interface IOuterPayService {
    void onFinishCallback(Activity activity, int mode, String resultCode, String resultMsg);

    void showSingleBtnErrorDialog(Activity activity, int mode, String msg);

    void hideLoading(Activity activity, boolean isSuccess, String msg, boolean hideAll);
}
