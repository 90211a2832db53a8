package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo;
import com.android.ttcjpaysdk.base.ui.data.IconTips;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's error answer of a pay-again confirm: the code, the reason, the
 * pay type it concerns and the dialog or tips to show.
 */
public class TradeConfirmResponseBean implements CJPayObject, Serializable {
    public String code = "";
    public String msg = "";
    public String biz_fail_reason = "";
    public String pay_type = "";
    public String cashier_tag = "";
    public String change_pay_type_desc = "";
    public String unavailable_pay_type_sub_title;
    public JSONObject hint_info = new JSONObject();
    public JSONObject exts = new JSONObject();
    public IconTips icon_tips;
    public CJPayButtonInfo button_info;
}
