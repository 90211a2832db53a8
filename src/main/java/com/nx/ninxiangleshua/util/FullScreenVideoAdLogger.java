/*
 * Listens to one full-screen video ad load and posts log events on EventBus. A load error posts an
 * "ad_request_overtime" record. A cached ad is handed to the owning AdManager, then the stored
 * request record is posted, followed by an "advertising_fill" record. Both records carry the time
 * since the request in milliseconds.
 */
package com.nx.ninxiangleshua.util;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 插全屏广告加载上报
 */
public class FullScreenVideoAdLogger implements TTAdNative.FullScreenVideoAdListener {
    public final String adId;
    public final String channelName;
    public final String pageTitle;
    public final String pageId;
    /**
     * Time the request was sent, in milliseconds. Each record's browser_version holds now minus
     * this value, so a request sent at 1000 and cached at 3500 gives "2500".
     */
    public final long requestTimeMillis;
    /**
     * Posted only after a fill, just before the fill record; the error path never posts it.
     */
    public final LogBean requestLog;
    public final AdManager owner;


    public FullScreenVideoAdLogger(AdManager owner, String adId, String channelName, String pageTitle, String pageId, long requestTimeMillis, LogBean requestLog) {
        this.owner = owner;
        this.adId = adId;
        this.channelName = channelName;
        this.pageTitle = pageTitle;
        this.pageId = pageId;
        this.requestTimeMillis = requestTimeMillis;
        this.requestLog = requestLog;
    }
    @Override
    public void onError(int code, String message) {
        LogBean overtimeLog = new LogBean("ad_request_overtime");
        overtimeLog.setAd_id(adId);
        overtimeLog.setChannel_name(channelName);
        overtimeLog.setAd_type("插全屏");
        overtimeLog.setPage_title(pageTitle);
        overtimeLog.setPage_id(pageId);
        overtimeLog.setBrowser_version(String.valueOf(System.currentTimeMillis() - requestTimeMillis));
        overtimeLog.setAd_mode("预加载");
        overtimeLog.setResult(message);
        EventBus.getDefault().post(overtimeLog);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // The ad is stored on the owner before any logging, so it is already set even if the
        // logging below throws.
        owner.pendingFullScreenAd = ttFullScreenVideoAd;
        LogBean fillLog = new LogBean("advertising_fill");
        fillLog.setAd_id(adId);
        fillLog.setChannel_name(channelName);
        fillLog.setAd_type("插全屏");
        // The slot id is copied to referer only when it is non-empty; otherwise referer stays
        // unset.
        if (!TextUtils.isEmpty(ttFullScreenVideoAd.getMediationManager().getShowEcpm().getSlotId())) {
            fillLog.setReferer(ttFullScreenVideoAd.getMediationManager().getShowEcpm().getSlotId());
        }
        fillLog.setBrowser_version(String.valueOf(System.currentTimeMillis() - requestTimeMillis));
        String installDay = com.google.android.gms.common.util.d.R("appInstallTime", "");
        // Scene is 当天 when the two values compared here are equal, and 非当天 otherwise.
        fillLog.setScene(installDay.equals(com.google.android.gms.common.util.d.d0())?"当天":"非当天");
        fillLog.setPage_title(pageTitle);

        fillLog.setPage_id(pageId);
        EventBus.getDefault().post(requestLog);
        EventBus.getDefault().post(fillLog);
    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
