package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's biz_content of a card-sign request.
 */
public class CardSignBizContentParams implements CJPayObject, Serializable {
    public String process_info;
    public String bank_card_id;
    public RiskInfo risk_info;
}
