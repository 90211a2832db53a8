package com.nx.ninxiangleshua.entry;

/**
 * A payment order: orderStr is what the pay SDK takes.
 */
public class OrderInfo {
    public String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
