package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's answer bean of tp.cashier.trade_query: the trade's state, amount
 * and the detail rows of the result page.
 */
public class TradeQueryBean implements CJPayObject, Serializable {
    public String code = "";
    public String msg = "";
    public Data data = new Data();

    public static class Data implements CJPayObject, Serializable {
        public TradeInfo trade_info = new TradeInfo();
        public ArrayList<PaymentDescInfo> payment_desc_infos = new ArrayList<>();
    }

    public static class TradeInfo implements CJPayObject, Serializable {
        public String trade_no = "";
        public String ptcode = "";
        public String trade_status = "";
        public String trade_status_desc_msg = "";
        public long amount;
    }

    public static class PaymentDescInfo implements CJPayObject, Serializable {
        public String name = "";
        public String desc = "";
        public String color_type = "";
    }
}
