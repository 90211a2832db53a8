package com.nx.ninxiangleshua.entry;

/**
 * The account to bind in WeChat, sent AES-encrypted as the data of getOauthConfig.
 */
public class BindWechatBean {
    public String merchant_id;
    public String appid;
    public String account;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
