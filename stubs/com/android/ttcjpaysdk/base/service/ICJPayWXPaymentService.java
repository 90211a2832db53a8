package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's WeChat payment service.
 */
public interface ICJPayWXPaymentService {
    void endSession();
}
