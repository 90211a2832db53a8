package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.CJPayCreditPayMethods;
import com.android.ttcjpaysdk.base.ui.data.VoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's sub pay type (bank_card, balance, income, credit_pay,
 * new_bank_card) of the style-6 counter, with its pay data.
 */
public class SubPayTypeInfo implements CJPayObject, Serializable {
    public String sub_pay_type = "";
    public String index = "";
    public String icon_url = "";
    public String status = "";
    public String title = "";
    public String sub_title = "";
    public String mark = "";
    public String identity_verify_way = "";
    public boolean home_page_show;
    public PayTypeData pay_type_data = new PayTypeData();

    public static class PayTypeData implements CJPayObject, Serializable {
        public String bank_code = "";
        public String card_type = "";
        public String card_add_ext = "";
        public String standard_rec_desc = "";
        public String standard_show_amount = "";
        public boolean show_combine_pay;
        public VoucherInfo voucher_info = new VoucherInfo();
        public ArrayList<String> voucher_msg_list = new ArrayList<>();
        public ArrayList<CJPayCreditPayMethods> credit_pay_methods = new ArrayList<>();
    }
}
