package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's answer bean of tp.cashier.trade_create: the trade, the merchant,
 * the pay types and how the counter shows them.
 */
public class CounterResponseBean implements CJPayObject, Serializable {
    public String code = "";
    public String msg = "";
    public String process = "";
    public String source = "";
    public int payItemsShowNum;
    public Data data = new Data();

    public static class Data implements CJPayObject, Serializable {
        public TradeInfo trade_info = new TradeInfo();
        public MerchantInfo merchant_info = new MerchantInfo();
        public CashdeskShowConf cashdesk_show_conf = new CashdeskShowConf();
        public ArrayList<TypeItems> paytype_items = new ArrayList<>();
        public ArrayList<String> sorted_ptcodes = new ArrayList<>();
        public String pay_source = "";
        public JSONObject fe_metrics = new JSONObject();

        public boolean isSignAndPay() {
            return "sign_and_pay".equals(pay_source);
        }
    }

    public static class TradeInfo implements CJPayObject, Serializable {
        public String trade_no = "";
        public String out_trade_no = "";
        public String trade_name = "";
        public long amount;
        public StatInfo stat_info = new StatInfo();
    }

    public static class StatInfo implements CJPayObject, Serializable {
        public String scene = "";
    }

    public static class MerchantInfo implements CJPayObject, Serializable {
        public String app_id = "";
        public String merchant_id = "";
    }

    public static class CashdeskShowConf implements CJPayObject, Serializable {
        public int show_style;
        public int remain_time_s;
        public String confirm_btn_desc = "";
        public Theme theme = new Theme();
    }

    public static class Theme implements CJPayObject, Serializable {
        public String amount_color = "";
        public String pay_type_msg_color = "";
    }
}
