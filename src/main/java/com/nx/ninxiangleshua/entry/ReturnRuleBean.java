/*
 * Four independent yes/no refund conditions, each read through its own getter. Any condition
 * missing from the reply reads false, because a boolean defaults to false.
 */
package com.nx.ninxiangleshua.entry;

/**
 * Which refund conditions the user meets (order/queryStatusProgress).
 */
public class ReturnRuleBean {
    public boolean payReturnGoods;
    public boolean autoRenew;
    public boolean refund;
    public boolean openHalfhour;

    public boolean isPayReturnGoods() {
        return payReturnGoods;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public boolean isRefund() {
        return refund;
    }

    public boolean isOpenHalfhour() {
        return openHalfhour;
    }
}
