package com.nx.ninxiangleshua.entry;

/**
 * The user's balances and bound accounts (welfare/userInfo), also stored as "UserInfo". The
 * totals are numbers in text; they read "0" until the first reply is stored.
 */
public class UserInfoBean {
    public String goldCoinTotal = "0";
    public String goldCoinTotalValue = "0";
    public String redPackTotal = "0";
    public String redPackTotalValue = "0";
    public String wechatAccount;
    public String aliAccount;
    public String userName;
    /**
     * A member now (a paid VIP plan still running).
     */
    public boolean vip;

    public String getGoldCoinTotal() {
        return goldCoinTotal;
    }

    public String getGoldCoinTotalValue() {
        return goldCoinTotalValue;
    }

    public String getRedPackTotal() {
        return redPackTotal;
    }

    public String getRedPackTotalValue() {
        return redPackTotalValue;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isVip() {
        return vip;
    }
}
