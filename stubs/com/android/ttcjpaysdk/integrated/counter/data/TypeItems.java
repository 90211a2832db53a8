package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's pay-type entry of trade_create (ptcode "bytepay", "alipay",
 * "wx", ...); status and sign_status 1 mean usable and signed.
 */
public class TypeItems implements CJPayObject, Serializable {
    public String ptcode = "";
    public String title = "";
    public String sub_title = "";
    public String sub_title_color = "";
    public String mark = "";
    public String icon_url = "";
    public String need_pwd = "";
    public String tips_msg = "";
    public int status;
    public int sign_status;
    public PayTypeItemInfo paytype_item = new PayTypeItemInfo();
}
