package com.nx.ninxiangleshua.entry;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * A loaded splash ad kept for later, with the page it was loaded for and its slot's name and id.
 */
public class CacheSplashAdBean {
    public CSJSplashAd csjSplashAd;
    public String pageTitle;
    public String pageId;
    public String channelName;
    public String adId;

    public CacheSplashAdBean(CSJSplashAd csjSplashAd, String pageTitle, String pageId, String channelName, String adId) {
        this.csjSplashAd = csjSplashAd;
        this.pageTitle = pageTitle;
        this.pageId = pageId;
        this.channelName = channelName;
        this.adId = adId;
    }

    public CSJSplashAd getCsjSplashAd() {
        return csjSplashAd;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAdId() {
        return adId;
    }
}
