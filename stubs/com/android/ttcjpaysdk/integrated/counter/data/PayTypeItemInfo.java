package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;
import com.android.ttcjpaysdk.base.ui.data.RetainInfo;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's pay-type item of the counter: the paying user, the pay type info,
 * the promotion process and the retain info.
 */
public class PayTypeItemInfo implements CJPayObject, Serializable {
    public UserInfo user_info = new UserInfo();
    public PayTypeInfo paytype_info = new PayTypeInfo();
    public PromotionProcessInfo promotion_process = new PromotionProcessInfo();
    public RetainInfo retain_info;

    public static class UserInfo implements CJPayObject, Serializable {
        public String uid = "";
        public String auth_status = "";
        public String auth_url = "";
        public boolean is_new_user;
    }
}
