package com.android.ttcjpaysdk.base.network;

/**
 * Stand-in for the TTCJPay SDK's obfuscated timing callback of a request: a when the answer is
 * in, b when it failed.
 */
public interface i {
    void a();

    void b();
}
