package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's pluggable encryption service.
 */
public interface IJCPayEncryptService {
    Object createEncryptInstance();
}
