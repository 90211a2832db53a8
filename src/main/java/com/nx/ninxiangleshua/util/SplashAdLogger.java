/*
 * Reports a splash ad's clicks and shows to EventBus as LogBean records tagged 开屏, using the
 * cached ad's id and channel plus the page title and id. On close, the ad is handed to
 * closeCallback's onSplashLoaded. Each show also updates a running eCPM total and show count.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.nx.ninxiangleshua.entry.CacheSplashAdBean;
import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 开屏广告事件上报
 */
public class SplashAdLogger implements CSJSplashAd.SplashAdListener {
    public final CacheSplashAdBean cacheAdBean;
    public final String pageTitle;
    public final String pageId;
    public final AdManager.SplashCallback closeCallback;
    public SplashAdLogger(AdManager adManager, CacheSplashAdBean cacheAdBean, String pageTitle, String pageId, AdManager.SplashCallback closeCallback){
        this.cacheAdBean = cacheAdBean;
        this.pageTitle = pageTitle;
        this.pageId = pageId;
        this.closeCallback = closeCallback;
    }
    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        LogBean clickBean = new LogBean("ad_click");
        clickBean.setAd_id(cacheAdBean.getAdId());
        clickBean.setChannel_name(cacheAdBean.getChannelName());
        clickBean.setAd_type("开屏");
        clickBean.setPage_title(pageTitle);
        clickBean.setPage_id(pageId);
        String installDay = com.google.android.gms.common.util.d.R("appInstallTime", "");
        clickBean.setScene(installDay.equals(com.google.android.gms.common.util.d.d0())?"当天":"非当天");
        // The slot id from the shown eCPM becomes the referer even when it is empty, unlike the
        // check in FullScreenVideoAdLogger.
        String platformPosId = csjSplashAd.getMediationManager().getShowEcpm().getSlotId();
        clickBean.setReferer(platformPosId);
        EventBus.getDefault().post(clickBean);
        LogUtil.log("AdManager", "onSplashAdClick", null, 'd');

    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        LogUtil.log("AdManager", "onSplashAdClose", null, 'd');

        // On close, logs first, then calls onSplashLoaded with the closed ad if a callback was
        // given.
        if (closeCallback != null) {
            closeCallback.onSplashLoaded(csjSplashAd);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        LogUtil.log("AdManager", "onSplashAdShow", null, 'd');

        LogBean showBean = new LogBean("advertising_show");
        showBean.setAd_id(cacheAdBean.getAdId());
        showBean.setChannel_name(cacheAdBean.getChannelName());
        showBean.setAd_type("开屏");
        showBean.setAd_result("成功");
        showBean.setPage_title(pageTitle);
        showBean.setPage_id(pageId);
        showBean.setAd_mode("非预加载");

        // Worked example: if R gives 300 and 2 and u0 gives 60 for this show, totalEcpm becomes
        // 360 and times becomes 3, so ad_desc is "360" and ad_style is "120". The new pair is then
        // passed to x0 under the same keys.
        int totalEcpm = com.google.android.gms.common.util.d.R("EcpmTotal", 0);
        int times = com.google.android.gms.common.util.d.R("EcpmTimes", 0);
        totalEcpm+= com.google.android.gms.common.util.d.u0(csjSplashAd.getMediationManager().getShowEcpm().getEcpm());
        times++;
        showBean.setAd_desc(String.valueOf(totalEcpm));
        // Integer division drops any remainder, so 361 over 3 gives 120.
        showBean.setAd_style(String.valueOf(totalEcpm/times));
        com.google.android.gms.common.util.d.x0("EcpmTotal", totalEcpm);
        com.google.android.gms.common.util.d.x0("EcpmTimes", times);

        // pay_amount is u0's value for this show alone, while ad_desc holds the running total.
        showBean.setPay_amount(com.google.android.gms.common.util.d.u0(csjSplashAd.getMediationManager().getShowEcpm().getEcpm()));
        String installDay = com.google.android.gms.common.util.d.R("appInstallTime", "");
        // Scene is 当天 only when the two values compared here are equal.
        showBean.setScene(installDay.equals(com.google.android.gms.common.util.d.d0())?"当天":"非当天");
        String platformPosId = csjSplashAd.getMediationManager().getShowEcpm().getSlotId();
        showBean.setReferer(platformPosId);
        EventBus.getDefault().post(showBean);
    }
}
