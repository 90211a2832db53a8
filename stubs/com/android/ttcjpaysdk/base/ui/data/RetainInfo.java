package com.android.ttcjpaysdk.base.ui.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's retain (keep-paying) copy of a pay type: old style single texts
 * with the label between '$', new style message lists.
 */
public class RetainInfo implements CJPayObject, Serializable {
    public String retain_type = "";
    public String retain_msg_text = "";
    public String retain_msg_bonus = "";
    public ArrayList<RetainMsg> retain_msg_text_list = new ArrayList<>();
    public ArrayList<RetainMsg> retain_msg_bonus_list = new ArrayList<>();

    public boolean isNewStyle() {
        return !retain_msg_text_list.isEmpty() || !retain_msg_bonus_list.isEmpty();
    }

    public static class RetainMsg implements CJPayObject, Serializable {
        public int voucher_type;
        public String left_msg = "";
        public String right_msg = "";
    }
}
