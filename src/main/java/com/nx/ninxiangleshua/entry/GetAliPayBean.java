package com.nx.ninxiangleshua.entry;

/**
 * The Alipay account id an auth code stands for.
 */
public class GetAliPayBean {
    public String open_id;

    public String getOpen_id() {
        return open_id;
    }
}
