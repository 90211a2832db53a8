package com.android.ttcjpaysdk.base.ui.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's tips behind the counter's info icon, with the error they explain.
 */
public class IconTips implements CJPayObject, Serializable {
    public String title = "";
    public String error_code = "";
    public String error_message = "";
    public ArrayList<ContentInfo> content_list = new ArrayList<>();

    public static class ContentInfo implements CJPayObject, Serializable {
        public String sub_title = "";
        public String sub_content = "";
    }
}
