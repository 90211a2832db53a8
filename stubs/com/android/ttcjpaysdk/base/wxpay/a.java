package com.android.ttcjpaysdk.base.wxpay;

/**
 * Stand-in for the TTCJPay SDK's pending WeChat payment (the SDK is a billing service not served
 * here): what waits for WeChat's answer.
 */
public interface a {
    /** WeChat's errCode ("0" done, "-2" cancelled, ...). */
    void a(String errCode);
}
