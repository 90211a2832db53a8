package com.bdcaijing.tfccsmsdk;

/**
 * Stand-in for the native cipher of the TTCJPay SDK (a native library not served here): there is
 * no cipher, so every call fails with error code -1 and no text.
 */
public class Tfcc {
    public String encrypt(String key, String data, int[] errorCode) {
        errorCode[0] = -1;
        return null;
    }

    public String decrypt(String key, String data, int[] errorCode) {
        errorCode[0] = -1;
        return null;
    }
}
