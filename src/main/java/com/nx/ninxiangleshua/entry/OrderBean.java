/*
 * Read-only order record. The amount and the pay time are kept as text, exactly as received, with
 * no parsing.
 */
package com.nx.ninxiangleshua.entry;

/**
 * A paid order that may be refunded (order/queryReturnOrder).
 */
public class OrderBean {
    public String orderNo;
    public String title;
    public String originAmount;
    public String payTime;
    /**
     * An int that defaults to 0 if the reply omits it.
     */
    public int status;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getStatus() {
        return status;
    }
}
