package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's settings service: the encryption type it selects (20 = the
 * encryption service's implementation).
 */
public interface ICJPaySettingService {
    int getEncryptType();
}
