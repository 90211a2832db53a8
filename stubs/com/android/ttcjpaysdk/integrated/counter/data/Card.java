package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.VoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's bound bank card of a quick-pay answer.
 */
public class Card implements CJPayObject, Serializable {
    public String bank_card_id = "";
    public String card_no = "";
    public String card_no_mask = "";
    public String bank_name = "";
    public String card_type = "";
    public String card_type_name = "";
    public String front_bank_code = "";
    public String front_bank_code_name = "";
    public int card_level;
    public String icon_url = "";
    public String status = "";
    public String msg = "";
    public String mark = "";
    public String need_pwd = "";
    public String need_send_sms = "";
    public String mobile_mask = "";
    public String identity_verify_way = "";
    public ArrayList<Object> user_agreement = new ArrayList<>();
    public VoucherInfo voucher_info = new VoucherInfo();
}
