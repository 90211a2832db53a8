package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's callback of the sign-and-pay flow.
 */
public interface ISignAndPayCallback {
    void toConfirm();
}
