package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.VoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's pay type info of a pay-type item: its channels, quick pay,
 * balance and sub pay types.
 */
public class PayTypeInfo implements CJPayObject, Serializable {
    public ArrayList<String> pay_channels = new ArrayList<>();
    public QuickPay quick_pay = new QuickPay();
    public Balance balance = new Balance();
    public SubPayTypeSumInfo sub_pay_type_sum_info = new SubPayTypeSumInfo();

    public static class Balance implements CJPayObject, Serializable {
        public String status = "";
    }

    public static class SubPayTypeSumInfo implements CJPayObject, Serializable {
        public ArrayList<SubPayTypeInfo> sub_pay_type_info_list = new ArrayList<>();
        public ZoneSplitInfo zone_split_info;
        public ArrayList<String> voucher_msg_list = new ArrayList<>();
        public VoucherInfo voucher_info = new VoucherInfo();
    }

    public static class ZoneSplitInfo implements CJPayObject, Serializable {
        public SubPayTypeInfo other_card_info = new SubPayTypeInfo();
    }
}
