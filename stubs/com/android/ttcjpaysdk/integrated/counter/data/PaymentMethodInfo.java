package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.VoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's row of the counter's method list: one card, balance, add-card or
 * third-party method, as the list and its holders read it ("1" status = usable).
 */
public class PaymentMethodInfo implements CJPayObject, Serializable {
    public String paymentType = "";
    public String index = "";
    public String title = "";
    public String sub_title = "";
    public String sub_title_icon = "";
    public String sub_title_color = "";
    public String mark = "";
    public String icon_url = "";
    public String status = "";
    public String card_no = "";
    public String card_no_mask = "";
    public String bank_card_id = "";
    public int card_level;
    public String card_type_name = "";
    public String front_bank_code = "";
    public String front_bank_code_name = "";
    public String card_add_ext = "";
    public String need_pwd = "";
    public String need_send_sms = "";
    public String mobile_mask = "";
    public String identity_verify_way = "";
    public String tt_title = "";
    public String tt_sub_title = "";
    public String tt_sub_title_icon = "";
    public String tt_mark = "";
    public String tt_icon_url = "";
    public String standardRecDesc = "";
    public String standardShowAmount = "";
    public boolean isChecked;
    public boolean isLoading;
    public boolean isShowLoading;
    public boolean is_sign_withholding;
    public boolean is_hide_cards;
    public boolean is_hide_merge_guide_section;
    public VoucherInfo voucher_info = new VoucherInfo();
    public ArrayList<String> voucher_no_list = new ArrayList<>();
    public ArrayList<String> voucher_msg_list = new ArrayList<>();
    public ArrayList<Object> user_agreement = new ArrayList<>();
    public SubPayTypeInfo.PayTypeData pay_type_data = new SubPayTypeInfo.PayTypeData();
    public Card card;
    public ArrayList<PaymentMethodInfo> subMethodInfo = new ArrayList<>();

    public boolean isCardAvailable() {
        return "1".equals(status);
    }

    /** A card that needs activating before it can pay. */
    public boolean isCardInactive() {
        return "2".equals(status);
    }
}
