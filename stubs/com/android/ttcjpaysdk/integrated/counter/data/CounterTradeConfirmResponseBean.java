package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's answer bean of tp.cashier.trade_confirm, as far as the counter
 * reads it: the channel's pay params, the trade's numbers, the user's check way and how often the
 * result is queried.
 */
public class CounterTradeConfirmResponseBean implements CJPayObject, Serializable {
    public String code = "";
    public String msg = "";
    public Data data = new Data();

    public static class Data implements CJPayObject, Serializable {
        public PayParams pay_params = new PayParams();
    }

    public static class PayParams implements CJPayObject, Serializable {
        public String ptcode = "";
        public String trade_type = "";
        public ChannelData channel_data = new ChannelData();
    }

    public static class ChannelData implements CJPayObject, Serializable {
        public String process_info = "";
        public boolean need_resign_card;
        public TradeInfo trade_info = new TradeInfo();
        public CounterResponseBean.MerchantInfo merchant_info = new CounterResponseBean.MerchantInfo();
        public UserInfo user_info = new UserInfo();
        public PayInfo pay_info = new PayInfo();
        public NopwdGuideInfo nopwd_guide_info = new NopwdGuideInfo();
        public ResultPageShowConf result_page_show_conf = new ResultPageShowConf();
    }

    public static class TradeInfo implements CJPayObject, Serializable {
        public String trade_no = "";
        public String out_trade_no = "";
        public String trade_amount = "0";
    }

    public static class UserInfo implements CJPayObject, Serializable {
        public String uid = "";
        public String m_name = "";
        public String certificate_num = "";
        public String certificate_type = "";
        public String pwd_check_way = "";
        public String real_check_type = "";
    }

    public static class PayInfo implements CJPayObject, Serializable {
        public String bank_card_id = "";
        public String credit_pay_installment = "";
        public String decision_id = "";
    }

    public static class NopwdGuideInfo implements CJPayObject, Serializable {
        public boolean need_guide;
        public boolean is_checked;
    }

    public static class ResultPageShowConf implements CJPayObject, Serializable {
        public int query_result_times;
    }
}
