package com.android.ttcjpaysdk.base.network;

/**
 * Stand-in for the TTCJPay SDK's obfuscated typed gateway callback: a(bean) gets the gateway's
 * response parsed into T, a(code, msg) a failure.
 */
public interface h<T> {
    void a(T t);

    void a(String errorCode, String message);
}
