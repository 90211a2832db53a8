package com.android.ttcjpaysdk.ttcjpayapi;

/**
 * Stand-in for the TTCJPay SDK's callback of an H5 payment: 0 paid, 4 cancelled, 2 failed.
 */
public interface IH5PayCallback {
    void onResult(int resultCode, String errorMsg);
}
