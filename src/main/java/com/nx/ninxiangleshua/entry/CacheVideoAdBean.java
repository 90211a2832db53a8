package com.nx.ninxiangleshua.entry;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * A loaded rewarded video kept for later, with the page it was loaded for and its slot's name and id.
 */
public class CacheVideoAdBean {
    public TTRewardVideoAd ttRewardVideoAd;
    public String pageTitle;
    public String pageId;
    public String channelName;
    public String adId;

    public CacheVideoAdBean(TTRewardVideoAd ttRewardVideoAd, String pageTitle, String pageId, String channelName, String adId) {
        this.ttRewardVideoAd = ttRewardVideoAd;
        this.pageTitle = pageTitle;
        this.pageId = pageId;
        this.channelName = channelName;
        this.adId = adId;
    }

    public TTRewardVideoAd getTtRewardVideoAd() {
        return ttRewardVideoAd;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAdId() {
        return adId;
    }
}
