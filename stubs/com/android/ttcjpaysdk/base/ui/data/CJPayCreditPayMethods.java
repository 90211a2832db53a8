package com.android.ttcjpaysdk.base.ui.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's credit-pay installment choice of a pay method.
 */
public class CJPayCreditPayMethods implements CJPayObject, Serializable {
    public String installment = "";
    public boolean choose;
    public VoucherInfo voucher_info = new VoucherInfo();
}
