package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.VoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's quick-pay (bank card) part of a pay type: its cards and promotion.
 */
public class QuickPay implements CJPayObject, Serializable {
    public String title = "";
    public String sub_title = "";
    public String mark = "";
    public String icon_url = "";
    public boolean is_hide_cards;
    public String discount_bind_card_msg = "";
    public ArrayList<Card> cards = new ArrayList<>();
    public PromotionInfo promotion_info = new PromotionInfo();

    public static class PromotionInfo implements CJPayObject, Serializable {
        public VoucherInfo voucher_info = new VoucherInfo();
        public String card_label = "";
        public String card_banner = "";
        public String card_banner_button_label = "";
    }
}
