package com.android.ttcjpaysdk.base.settings.bean;

/**
 * Stand-in for the TTCJPay SDK's answer of a degrade lookup: the ids to use and whether to fall
 * back to H5.
 */
public class DegradeResultBean {
    public String merchantId = "";
    public String appId = "";
    public boolean isNeedDegrade;
}
