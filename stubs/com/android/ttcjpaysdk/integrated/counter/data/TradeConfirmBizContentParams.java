package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the TTCJPay SDK's biz_content of a verified trade_confirm.
 */
public class TradeConfirmBizContentParams implements CJPayObject, Serializable {
    public String trade_no;
    public String out_trade_no;
    public int trade_amount;
    public int pay_amount;
    public String merchant_id;
    public String pay_type;
    public String process_info;
    public String combine_type;
    public ArrayList<String> voucher_no_list;
    public CardItem card_item;
    public CreditItem credit_item;
    public RiskInfo risk_info;
}
