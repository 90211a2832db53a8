package com.android.ttcjpaysdk.base.ui.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's vouchers of a pay method: their label and the vouchers.
 */
public class VoucherInfo implements CJPayObject, Serializable {
    public String vouchers_label = "";
    public ArrayList<Voucher> vouchers = new ArrayList<>();

    public static class Voucher implements CJPayObject, Serializable {
        public String voucher_no = "";
        public String voucher_type = "";
        public String reduce_amount = "";
        public String label = "";
    }
}
