package com.android.ttcjpaysdk.base;

/**
 * Stand-in for the TTCJPay SDK's pay result holder: the result code the cashier will report
 * (0 paid, 101 back, 104 cancelled).
 */
public final class PayResultCenter {
    private static final PayResultCenter INSTANCE = new PayResultCenter();

    public int resultCode = -1;

    public static PayResultCenter getInstance() {
        return INSTANCE;
    }

    public void setResultCode(int code) {
        resultCode = code;
    }
}
