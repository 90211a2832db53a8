package com.android.ttcjpaysdk.integrated.counter.data;

import com.alipay.sdk.m.z.a;
import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's biz_content of the counter's tp.cashier.trade_confirm.
 */
public class CounterTradeConfirmBizContentParams implements CJPayObject, Serializable {
    public String trade_no;
    public String ptcode;
    public String ptcode_info;

    public String toJsonString() {
        return a.g0(this).toString();
    }
}
