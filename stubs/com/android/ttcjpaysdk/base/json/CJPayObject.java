package com.android.ttcjpaysdk.base.json;

/**
 * Stand-in for the TTCJPay SDK's marker of JSON beans (read and written by com.alipay.sdk.m.z.a).
 */
public interface CJPayObject {
}
