package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's credit-pay part of a trade_confirm request.
 */
public class CreditItem implements CJPayObject, Serializable {
    public String credit_pay_installment;
    public String decision_id;
}
