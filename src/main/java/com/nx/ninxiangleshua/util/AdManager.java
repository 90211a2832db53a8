/*
 * Drives the app's ad and short-drama playback flows from one shared instance. It builds the drama
 * detail player config, whose unlock and playback callbacks write straight into the detail
 * activity, and it loads, caches and shows feed, full-screen, reward video and splash ads. Reward
 * and splash ads go through a cache list: a config is chosen by comparing a running count with the
 * upper end of each config's range, a loaded ad is appended, a show takes the head, and each close
 * or preload refills the list up to the configured maximum. Full-screen ads use a single pending
 * slot guarded by fullScreenBusy. Requests, fills, timeouts, shows, clicks and closes post a
 * LogBean on the default EventBus, and the show callbacks keep a running eCPM total and count.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.entry.CacheSplashAdBean;
import com.nx.ninxiangleshua.entry.CacheVideoAdBean;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.LogExpandBean;
import com.nx.ninxiangleshua.entry.RewardExtraBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.event.ReportEvent;
import com.nx.ninxiangleshua.entry.event.SplashRenderFailureEvent;
import com.nx.ninxiangleshua.ui.LayoutDialog;
import com.nx.ninxiangleshua.util.MD5.Md5Hasher;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/**
 * All ad state sits in public fields of the one instance that getInstance returns, and the SDK
 * callbacks created in the methods below read and write those fields directly. fullScreenBusy is
 * set when a pending ad is taken or a full-screen load starts, and cleared on load error, on a
 * cached load and on ad close. loadingDialog is shared by full-screen and reward loads, and
 * whichever load callback fires dismisses it and sets it to null.
 */
public class AdManager {
    /** 全屏广告是否占用中 */
    public boolean fullScreenBusy;

    /** 预加载好的全屏广告 */
    public TTFullScreenVideoAd pendingFullScreenAd;

    /** 当前展示的全屏广告 */
    public TTFullScreenVideoAd readyFullScreenAd;

    /** 开屏广告缓存列表 */
    public List<CacheSplashAdBean> cachedSplashAds = new ArrayList<>();

    /** 开屏广告请求次数 */
    public int splashCount = 0;

    /** 开屏最大缓存数 */
    public int maxSplashCache = 2;

    /** 信息流广告, 以 feedAdKey 为键 */
    public Map<String, TTFeedAd> feedAds = new HashMap<>();

    /**
     * The reward ad most recently taken from the cache head by showCachedRewardVideo. Its listener
     * reads this field, not the cached bean, for the eCPM, the slot id and the custom data.
     */
    public TTRewardVideoAd currentRewardVideo;

    /**
     * The splash ad most recently taken from the cache head by showCachedSplashAd; its listener is
     * a SplashAdLogger built with this manager.
     */
    public CSJSplashAd currentSplashAd;

    /** 激励广告缓存列表 */
    public List<CacheVideoAdBean> cachedRewardVideos = new ArrayList<>();

    /** 激励广告展示次数 */
    public int rewardShownCount = 0;

    /** 激励最大缓存数 */
    public int maxRewardCache = 2;

    /** 广告加载弹窗 */
    public LayoutDialog loadingDialog;

    /**
     * Reward configs stored by setRewardAds. showRewardVideo picks the first config whose range
     * end, the number after the ~ in getNumber(), is at least rewardShownCount, and falls back to
     * the last entry.
     */
    public List<FeatureListBean.AdConfig.CommonCacheAd> rewardCacheAds;

    /**
     * Splash configs stored by setSplashAds. loadSplashAd picks the first config whose range end
     * is strictly greater than splashCount, and falls back to the last entry.
     */
    public List<FeatureListBean.AdConfig.CommonCacheAd> splashCacheAds;

    /**
     * Set by onSkippedVideo and reset in onAdShow. When it is true, onAdClose posts no second
     * advertising_close, because the skip has already posted one.
     */
    public boolean rewardSkipped;

    /**
     * Reset to false in onAdShow and set to true once a valid reward arrives for the ad on screen.
     */
    public boolean rewardGranted;

    /**
     * While this is non-null it must be a DramaDetailActivity.DramaDetailBridge, because every
     * detail listener in buildDetailConfig casts it to that type to reach the activity. When it is
     * null, those listeners skip all their UI and log work.
     */
    public DetailCallback detailCallback;

    public AdBridge adBridge;

    public DetailHost detailHost;

    /**
     * Holder-class idiom: INSTANCE is created when getInstance first touches this class, and the
     * JVM's class initialisation ensures that creation happens once across threads.
     */
    public static class SingletonHolder {
        public static final AdManager INSTANCE = new AdManager();
    }

    public static AdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 构造短剧详情页配置
     *
     * @param freeEpisodes 免费集数
     * @param unlockInfo   解锁集数
     * @return 详情页配置
     */
    public DJXDramaDetailConfig buildDetailConfig(int freeEpisodes, int unlockInfo) {

        // The unlock mode is MODE_SPECIFIC, with freeEpisodes as the free count. The chained hide
        // calls remove the SDK's own reward dialog, back button, top and bottom info, favour, like
        // and more controls, so the detail activity draws its own. The bottom offset is set to 2.
        return DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, freeEpisodes, new IDJXDramaUnlockListener() {
            @Override
            public void unlockFlowStart(DJXDrama drama, UnlockCallback unlockCallback, Map<String, ?> map) {
                // Each unlock is confirmed at once with the unlockInfo count and the ad method,
                // before any ad is shown. When a bridge is set, the same info object is then
                // stored on the activity as its unlockInfo.
                DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(drama.id, unlockInfo, DJXDramaUnlockMethod.METHOD_AD, false, null, false);
                unlockCallback.onConfirm(info);

                if (detailCallback != null) { // 交给详情页记录
                    ((DramaDetailActivity.DramaDetailBridge) detailCallback).activity.unlockInfo = info;
                }

                LogUtil.log("AdManager", "unlockFlowStart", null, 'd');
            }

            @Override
            public void showCustomAd(DJXDrama drama, CustomAdCallback customAdCallback) {
                // Without a bridge, the SDK's CustomAdCallback is never told that an ad was shown
                // or rewarded; only the log line below runs.
                if (detailCallback != null) {
                    DramaDetailActivity.DramaDetailBridge bridge = (DramaDetailActivity.DramaDetailBridge) detailCallback;
                    // 保存广告回调以便解锁后回调
                    bridge.activity.customAdCallback = customAdCallback;

                    // onShow is called before the unlocked check, so the SDK sees a show even when
                    // the else branch below grants no reward.
                    customAdCallback.onShow("59");

                    // 更新选集显示
                    bridge.activity.mTvEpisode.setText("第" + (bridge.activity.unlockedCount + 1) + "集");

                    // Pending handler messages are dropped in both branches before the unlocked
                    // check.
                    bridge.activity.handler.removeCallbacksAndMessages(null);
                    // Example: with unlockedCount 5 and playIndex 5, this branch reports a
                    // verified reward at once and hides the cover and lock. With playIndex 6, the
                    // else branch keeps the cover visible, removes the episode list fragment and
                    // refreshes the page without a reward.
                    if (bridge.activity.unlockedCount >= bridge.activity.playIndex) {
                        // 已解锁则直接回调奖励成功
                        if (bridge.activity.customAdCallback != null)
                            bridge.activity.customAdCallback.onRewardVerify(new DJXRewardAdResult(true, null));
                        // 隐藏遮罩
                        bridge.activity.mIvCover.setVisibility(View.GONE);
                        bridge.activity.clLock.setVisibility(View.GONE);
                        if (bridge.activity.countDownTimer != null) bridge.activity.countDownTimer.cancel();
                    } else {
                        // 展示遮罩并刷新短剧页面
                        bridge.activity.mIvCover.setVisibility(View.VISIBLE);
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state, where commit would throw.
                        bridge.activity.getSupportFragmentManager().beginTransaction().remove(bridge.activity.episodeListHolder.getFragment()).commitAllowingStateLoss();
                        bridge.activity.refreshPage();
                    }
                }

                LogUtil.log("AdManager", "showCustomAd", null, 'd');
            }

            @Override
            public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> map) {
                LogUtil.log("AdManager", "unlockFlowEnd", null, 'd');
            }
        }).hideRewardDialog(true).hideBack(true, null).hideTopInfo(true).listener(new IDJXDramaListener() {
            @Override
            public View createCustomView(ViewGroup group, @Nullable Map<String, Object> map) {
                return super.createCustomView(group, map);
            }

            @Override
            public void onDJXClose() {
                super.onDJXClose();
            }

            @Override
            public void onDJXPageChange(int position, Map<String, Object> map) {
                super.onDJXPageChange(position, map);
            }

            @Override
            public void onDJXRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                super.onDJXRequestFail(code, msg, map);
                LogUtil.log("AdManager", "onDJXRequestFail", null, 'd');
            }

            @Override
            public void onDJXRequestStart(@Nullable Map<String, Object> map) {
                super.onDJXRequestStart(null);
            }

            @Override
            public void onDJXRequestSuccess(List<Map<String, Object>> list) {
                super.onDJXRequestSuccess(list);
                LogUtil.log("AdManager", "onDJXRequestSuccess", null, 'd');
            }

            @Override
            public void onDJXSeekTo(int position, long time) {
                super.onDJXSeekTo(position, time);
                // hasSeeked stays true until the next onDJXVideoPlay clears it, so a seek anywhere
                // in an episode stops that episode's watchPlaylet report.
                if (detailCallback != null) {
                    ((DramaDetailActivity.DramaDetailBridge) detailCallback).activity.hasSeeked = true;
                }
            }

            @Override
            public void onDJXVideoCompletion(Map<String, Object> map) {
                super.onDJXVideoCompletion(map);
                if (detailCallback != null) {
                    DramaDetailActivity.DramaDetailBridge bridge = (DramaDetailActivity.DramaDetailBridge) detailCallback;
                    // watchPlaylet is posted only for an episode played to the end without a seek;
                    // completePlaylet is posted only when the last episode completes.
                    if (!bridge.activity.hasSeeked) {
                        EventBus.getDefault().post(new ReportEvent("watchPlaylet"));
                    }
                    if (bridge.activity.isLastEpisode) {
                        EventBus.getDefault().post(new ReportEvent("completePlaylet"));
                    }
                    LogBean logBean = new LogBean("skits_play_end");
                    logBean.setChannel_name(bridge.activity.selectedDrama.getTitle());
                    logBean.setPage_id(bridge.activity.selectedDrama.getPlayletId());
                    logBean.setLaunch_params(String.valueOf(bridge.activity.playIndex));
                    // The element name carries whole seconds since playStartTime, which only an
                    // unlocked play sets. A start 90,700 ms earlier gives "90", because long
                    // division truncates.
                    logBean.setElement_name(String.valueOf((System.currentTimeMillis() - bridge.activity.playStartTime) / 1000L));
                    EventBus.getDefault().post(logBean);
                }
            }

            @Override
            public void onDJXVideoContinue(Map<String, Object> map) {
                super.onDJXVideoContinue(map);
                // Click interception on the player container is switched on while a video plays or
                // resumes, and switched off on pause.
                if (detailCallback != null) {
                    ((DramaDetailActivity.DramaDetailBridge) detailCallback).activity.flContainer.setShouldInterceptClick(true);
                }
            }

            @Override
            public void onDJXVideoOver(Map<String, Object> map) {
                super.onDJXVideoOver(map);
            }

            @Override
            public void onDJXVideoPause(Map<String, Object> map) {
                super.onDJXVideoPause(map);
                if (detailCallback != null) {
                    DramaDetailActivity.DramaDetailBridge bridge = (DramaDetailActivity.DramaDetailBridge) detailCallback;
                    LogUtil.log("DramaDetailActivity", "onDJXVideoPause", null, 'd');
                    bridge.activity.flContainer.setShouldInterceptClick(false);
                }
            }

            @Override
            public void onDJXVideoPlay(Map<String, Object> map) {
                super.onDJXVideoPlay(map);
                if (detailCallback != null) {
                    // The SDK map must carry index and status, because both are unboxed below and
                    // a missing key would throw. The title and total keys are read from the same
                    // map.
                    DramaDetailActivity activity = ((DramaDetailActivity.DramaDetailBridge) detailCallback).activity;
                    // A new play clears the seek flag, so each episode's watch report depends only
                    // on its own seeks.
                    activity.hasSeeked = false;
                    activity.flContainer.setShouldInterceptClick(true);
                    activity.mTvTitle.setText((String) map.get("title"));
                    activity.playIndex = (Integer) map.get("index");
                    activity.mTvEpisode.setText("第" + activity.playIndex + "集");
                    // Example: total 30 and index 30 mark the last episode. Objects.equals returns
                    // false, rather than throwing, when either key is missing.
                    activity.isLastEpisode = Objects.equals((Integer) map.get("total"), (Integer) map.get("index"));
                    // When timerEnabled is true, the handler queue is reset and message 1 is
                    // posted one second later.
                    if (activity.timerEnabled) {
                        activity.handler.removeCallbacksAndMessages(null);
                        activity.handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                    SelectedDramaBean drama = activity.selectedDrama;
                    if (drama != null) {
                        // The cover image is taken from the SDK map only when the selected drama
                        // has none, and the cover view is then loaded with it through d.p0.
                        if (TextUtils.isEmpty(drama.getCoverImage())) {
                            activity.selectedDrama.setCoverImage((String) map.get("cover_image"));
                            d.p0(activity.mContext, activity.mIvCover, activity.selectedDrama.getCoverImage());
                        }
                        activity.selectedDrama.setTotal((Integer) map.get("total"));
                        activity.mTvDramaInfo.setText("选集·全" + activity.selectedDrama.getTotal() + "集");
                        activity.selectedDrama.setTitle((String) map.get("title"));
                    }
                    // A status of 0 shows 已完结; any other value shows 未完结.
                    if ((Integer) map.get("status") == 0) {
                        activity.mTvStatus.setText("已完结");
                    } else {
                        activity.mTvStatus.setText("未完结");
                    }
                    // Example: unlockedCount 3 and index 4 take this locked branch. It relabels
                    // the episode as 第4集 (unlockedCount + 1), shows the cover, drops the episode
                    // list fragment, refreshes the page and clears the handler, so the timer
                    // message posted above does not fire.
                    if (activity.playIndex > activity.unlockedCount) {
                        // 未解锁：展示遮罩并刷新页面
                        activity.mTvEpisode.setText("第" + (activity.unlockedCount + 1) + "集");
                        activity.mIvCover.setVisibility(View.VISIBLE);
                        activity.getSupportFragmentManager().beginTransaction().remove(activity.episodeListHolder.getFragment()).commitAllowingStateLoss();
                        activity.refreshPage();
                        activity.handler.removeCallbacksAndMessages(null);
                    } else {
                        // Only unlocked plays reach this point. The playStartTime set here is what
                        // onDJXVideoCompletion measures the watch time from.
                        activity.playStartTime = System.currentTimeMillis();
                        LogBean showBean = new LogBean("skits_part_show");
                        // A lastPlayIndex of 0, its value before any unlocked play has set it,
                        // reports the activity's entry scene. A pick from the episode dialog
                        // reports 选集弹窗, and any other change counts as a swipe.
                        if (activity.lastPlayIndex == 0) {
                            showBean.setScene(activity.enterScene);
                        } else if (activity.fromEpisodeDialog) {
                            showBean.setScene("选集弹窗");
                        } else {
                            showBean.setScene("播放页面上/下滑");
                        }
                        showBean.setChannel_name((String) map.get("title"));
                        if (!TextUtils.isEmpty(activity.elementName)) {
                            showBean.setElement_name(activity.elementName);
                        }
                        showBean.setPage_id(activity.selectedDrama.getPlayletId());
                        showBean.setLaunch_params(String.valueOf(activity.playIndex));
                        EventBus.getDefault().post(showBean);
                        LogBean startBean = new LogBean("skits_play_start");
                        startBean.setChannel_name((String) map.get("title"));
                        startBean.setPage_id(activity.selectedDrama.getPlayletId());
                        startBean.setLaunch_params(String.valueOf(activity.playIndex));
                        EventBus.getDefault().post(startBean);
                        // Clearing fromEpisodeDialog and recording lastPlayIndex make the next
                        // change count as a swipe unless the dialog sets the flag again.
                        activity.fromEpisodeDialog = false;
                        activity.lastPlayIndex = activity.playIndex;
                        activity.mIvCover.setVisibility(View.GONE);
                        activity.clLock.setVisibility(View.GONE);
                        if (activity.countDownTimer != null) activity.countDownTimer.cancel();
                        // 详情页展示只上报一次
                        if (!activity.detailShowReported) {
                            // The flag is set before the scene check, so an intent without a scene
                            // extra still uses up the single detail-page report.
                            activity.detailShowReported = true;
                            String scene = activity.getIntent().getStringExtra("scene");
                            if (!TextUtils.isEmpty(scene) && activity.selectedDrama != null) {
                                LogBean pageBean = new LogBean("Short Drama Details Page_show'");
                                LogExpandBean expandBean = new LogExpandBean();
                                expandBean.setSkits_id(activity.selectedDrama.getPlayletId());
                                expandBean.setSkits_name(activity.selectedDrama.getTitle());
                                expandBean.setPart_no(String.valueOf(activity.playIndex));
                                expandBean.setItem_id(scene);
                                pageBean.setExpand(expandBean);
                                EventBus.getDefault().post(pageBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDramaGalleryClick(@Nullable Map<String, Object> map) {
                super.onDramaGalleryClick(map);
            }

            @Override
            public void onDramaGalleryShow(@Nullable Map<String, Object> map) {
                super.onDramaGalleryShow(map);
            }

            @Override
            public void onDramaSwitch(@Nullable Map<String, Object> map) {
                super.onDramaSwitch(map);
            }

            @Override
            public void onDurationChange(long duration) {
                super.onDurationChange(duration);
            }

            @Override
            public void onRewardDialogShow(@Nullable Map<String, Object> map) {
                super.onRewardDialogShow(map);
            }

            @Override
            public void onUnlockDialogAction(String action, @Nullable Map<String, Object> map) {
                super.onUnlockDialogAction(action, map);
            }
        }).hideBottomInfo(true).hideFavorButton(true).hideLikeButton(true).hideMore(true).setBottomOffset(2);

    }

    /**
     * 创建短剧详情组件
     * @param dramaId 短剧id
     * @param startIndex 起始集
     * @param detailConfig 详情页配置
     * @return 组件, SDK 未就绪时为 null
     */
    public IDJXWidget createDramaDetailWidget(long dramaId, int startIndex, DJXDramaDetailConfig detailConfig) {
        // Returns null both when the ad SDK is not ready and when DJXSdk.factory() returns null;
        // callers must handle both cases.
        if (!TTAdSdk.isSdkReady()) {
            return null;
        }

        IDJXWidget djxWidget = null;
        if (DJXSdk.factory() != null) djxWidget = DJXSdk.factory()
                .createDramaDetail(DJXWidgetDramaDetailParams.obtain(dramaId, startIndex, detailConfig)
                        .currentDuration(0)//初始播放的时间
                        .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT));
        return djxWidget;
    }

    /**
     * Requests one feed ad for codeId and, on success, stores it in feedAds under feedAdKey,
     * replacing any ad stored there before; showFeedAd renders it later. callback must be
     * non-null, because both the error and the fill path call it directly. The express width is
     * expressViewWidth with a height of 0, so the height follows the ad; the image size passes
     * both values through d.L.
     */
    public void loadFeedAd(Activity activity, String codeId, String channelName, String pageTitle, String pageId, String feedAdKey, int expressViewHeight, int expressViewWidth, FeedLoadCallback callback) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        // applyTime is captured by the listener, so the error and fill logs can put the elapsed
        // milliseconds in browser_version.
        long applyTime = System.currentTimeMillis(); // 请求开始时间
        //模板广告宽度为 expressViewWidth(dp)，高度自适应
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(d.L(activity, expressViewWidth), d.L(activity, expressViewHeight))
                .setAdCount(1)
                .build();

        LogBean logBean = new LogBean("advertising_apply");
        logBean.setAd_id(codeId);
        logBean.setChannel_name(channelName);
        logBean.setAd_type("信息流");
        logBean.setPage_title(pageTitle);
        logBean.setPage_id(pageId);
        // The scene is 当天 when d.R("appInstallTime", "") equals d.d0(), and 非当天 otherwise. The
        // same test is repeated for every log in this class.
        if (d.R("appInstallTime", "").equals(d.d0())) {
            logBean.setScene("当天");
        } else {
            logBean.setScene("非当天");
        }
        logBean.setAd_mode("非预加载");
        EventBus.getDefault().post(logBean);

        //请求广告，加载到广告后存入 feedAds
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.error("AdManager", "feed load fail, errCode: " + code + ", errMsg: " + message);

                LogBean fillBean = new LogBean("ad_request_overtime");
                fillBean.setAd_id(codeId);
                fillBean.setChannel_name(channelName);
                fillBean.setAd_type("信息流");
                fillBean.setPage_title(pageTitle);
                fillBean.setPage_id(pageId);
                fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                fillBean.setAd_mode("非预加载");
                fillBean.setResult(message);
                EventBus.getDefault().post(fillBean);
                callback.onFailure();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Only the first ad of the list is kept. An empty list only logs and returns
                // without calling callback, so the caller hears neither success nor failure.
                if (ads.size() > 0) {
                    LogUtil.log("AdManager", "feed load success", null, 'd');
                    feedAds.put(feedAdKey, ads.get(0));
                    LogBean fillBean = new LogBean("advertising_fill");
                    fillBean.setAd_id(codeId);
                    fillBean.setChannel_name(channelName);
                    fillBean.setAd_type("信息流");
                    // The fill log names the mediated slot id as the referer only when that id is
                    // non-empty.
                    if (!TextUtils.isEmpty(ads.get(0).getMediationManager().getShowEcpm().getSlotId())) {
                        fillBean.setReferer(ads.get(0).getMediationManager().getShowEcpm().getSlotId());
                    }
                    fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                    fillBean.setAd_mode("非预加载");
                    if (d.R("appInstallTime", "").equals(d.d0())) {
                        fillBean.setScene("当天");
                    } else {
                        fillBean.setScene("非当天");
                    }
                    fillBean.setPage_title(pageTitle);
                    fillBean.setPage_id(pageId);
                    EventBus.getDefault().post(fillBean);
                    callback.onSuccess();
                } else {
                    LogUtil.log("AdManager", "feed load success, but list is null", null, 'd');
                }
            }
        });
    }

    /**
     * Shows a full-screen ad, either the pending one or a fresh load, after a random gate. The
     * callback's onFailure fires when the gate fails or the load errors, and onAdClose fires after
     * the ad closes. A null or destroyed activity, or a busy flag, returns with no callback at
     * all.
     */
    public void requestFullScreenAd(
            final Activity activity,
            final String codeId,
            final String channelName,
            final String pageTitle,
            final String pageId,
            int adRate,
            FullScreenCallback callback
    ) {

        // nextInt(100) gives 0 to 99, so the ad goes ahead with a chance of adRate percent: adRate
        // 30 passes on draws 0 to 29, 0 always fails, and 100 or more always passes. The gate runs
        // before the busy check, so failing it calls onFailure even while another ad is busy.
        if (new Random().nextInt(100) >= adRate) {
            if (callback != null) callback.onFailure();
            return;
        }

        // These exits call no callback, so a caller waiting on one gets nothing.
        if (activity == null || activity.isDestroyed() || fullScreenBusy)
            return;

        // On this path fullScreenBusy stays true until onAdClose, and the show is logged as 预加载.
        if (pendingFullScreenAd != null) {
            // 有预加载好的直接展示
            fullScreenBusy = true;
            readyFullScreenAd = pendingFullScreenAd;
            pendingFullScreenAd = null;
            showFullScreenAd(activity, codeId, channelName, pageTitle, pageId, true, callback);
            return;
        }

        //显示加载等待弹窗
        loadingDialog = new LayoutDialog(activity, R.style.Alert_Dialog_Style);
        // The dialog cannot be cancelled by the user; only the load callbacks below dismiss it and
        // set the shared field to null.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        long applyTime = System.currentTimeMillis(); // 申请时间戳记录
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The slot is vertical, muted with volume 0.7, and has bid notification on;
        // loadFullScreenAd builds the same slot.
        AdSlot fullScreenVideoAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //是否静音
                        .setVolume(0.7f) //音量大小，范围是0-1.0f
                        .setBidNotify(true)
                        .build()
                )
                .build();

        //标记为加载中
        fullScreenBusy = true;

        //数据记录
        LogBean logBean = new LogBean("advertising_apply");
        logBean.setAd_id(codeId);
        logBean.setChannel_name(channelName);
        logBean.setAd_type("插全屏");
        logBean.setPage_title(pageTitle);
        logBean.setPage_id(pageId);
        if (d.R("appInstallTime", "").equals(d.d0())) {
            logBean.setScene("当天");
        } else {
            logBean.setScene("非当天");
        }
        logBean.setAd_mode("非预加载");
        EventBus.getDefault().post(logBean);

        // The ad is acted on only in onFullScreenVideoCached with an ad argument; the load
        // callback and the plain cached callback do nothing.
        mTTAdNative.loadFullScreenVideoAd(fullScreenVideoAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The dialog is dismissed before the caller's onFailure runs, and the busy flag is
                // cleared only after the timeout log has been posted.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (callback != null) callback.onFailure();

                // 请求超时记录
                LogBean fillBean = new LogBean("ad_request_overtime");
                fillBean.setAd_id(codeId);
                fillBean.setChannel_name(channelName);
                fillBean.setAd_type("插全屏");
                fillBean.setPage_title(pageTitle);
                fillBean.setPage_id(pageId);
                fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                fillBean.setAd_mode("非预加载");
                fillBean.setResult(message);
                EventBus.getDefault().post(fillBean);

                // 不处于忙碌中
                fullScreenBusy = false;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd readyFullScreenAd) {}

            @Override
            public void onFullScreenVideoCached() {}

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd readyFullScreenAd) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                //填充记录
                LogBean fillBean = new LogBean("advertising_fill");
                fillBean.setAd_id(codeId);
                fillBean.setChannel_name(channelName);
                fillBean.setAd_type("插全屏");
                if (!TextUtils.isEmpty(readyFullScreenAd.getMediationManager().getShowEcpm().getSlotId())) {
                    fillBean.setReferer(readyFullScreenAd.getMediationManager().getShowEcpm().getSlotId());
                }
                fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                fillBean.setAd_mode("非预加载");
                fillBean.setPage_title(pageTitle);
                if (d.R("appInstallTime", "").equals(d.d0())) {
                    fillBean.setScene("当天");
                } else {
                    fillBean.setScene("非当天");
                }
                fillBean.setPage_id(pageId);
                EventBus.getDefault().post(fillBean);

                //不处于忙碌中
                fullScreenBusy = false;
                // This is qualified with AdManager.this because the parameter has the same name.
                // showFullScreenAd reads the field, so the assignment must come before the call.
                AdManager.this.readyFullScreenAd = readyFullScreenAd;

                // 直接显示
                showFullScreenAd(activity, codeId, channelName, pageTitle, pageId, false, callback);
            }
        });
    }

    /**
     * Attaches logging and close handling to readyFullScreenAd and shows it; that field must be
     * non-null on entry. usePending only chooses the ad_mode label, 预加载 or 非预加载.
     */
    public void showFullScreenAd(
            final Activity activity,
            final String codeId,
            final String channelName,
            final String pageTitle,
            final String pageId,
            final boolean usePending,
            FullScreenCallback callback
    ) {
        readyFullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // 展示
                LogBean showLogBean = new LogBean("advertising_show");
                showLogBean.setAd_id(codeId);
                showLogBean.setChannel_name(channelName);
                showLogBean.setAd_type("插全屏");
                showLogBean.setAd_result("成功");
                // Running eCPM: the value from d.u0 is added to the total that d.R gives for
                // EcpmTotal, and the count from EcpmTimes goes up by one; both then go to d.x0
                // under the same keys. ad_desc gets the total and ad_style the integer mean.
                // Example: a total of 1200 over 3 earlier shows plus 401 gives 1601 / 4 = 400.
                int ecpm = d.R("EcpmTotal", 0);
                ecpm += d.u0(readyFullScreenAd.getMediationManager().getShowEcpm().getEcpm());
                int ecpmCount = d.R("EcpmTimes", 0);
                ecpmCount++;
                showLogBean.setAd_desc(String.valueOf(ecpm));
                showLogBean.setAd_style(String.valueOf(ecpm / ecpmCount));
                d.x0("EcpmTotal", ecpm);
                d.x0("EcpmTimes", ecpmCount);
                showLogBean.setReferer(readyFullScreenAd.getMediationManager().getShowEcpm().getSlotId());
                showLogBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                showLogBean.setPay_amount(d.u0(readyFullScreenAd.getMediationManager().getShowEcpm().getEcpm()));
                showLogBean.setPage_title(pageTitle);
                showLogBean.setPage_id(pageId);
                showLogBean.setAd_mode(usePending ? "预加载" : "非预加载");
                EventBus.getDefault().post(showLogBean);
            }

            @Override
            public void onAdVideoBarClick() {
                LogBean logBean = new LogBean("ad_click");
                logBean.setAd_id(codeId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setReferer(readyFullScreenAd.getMediationManager().getShowEcpm().getSlotId());
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageId);
                logBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
            }

            @Override
            public void onAdClose() {
                // The flag is cleared before the refill and the callback, so a request made from
                // the caller's onAdClose is not rejected as busy.
                fullScreenBusy = false;
                // 没有预加载的广告时预加载下一个
                if (pendingFullScreenAd == null) {
                    // The refill reuses this show's activity and page values.
                    loadFullScreenAd(activity, codeId, channelName, pageTitle, pageId);
                }

                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {}

            @Override
            public void onSkippedVideo() {}
        });

        //展示全屏广告
        readyFullScreenAd.showFullScreenVideoAd(activity);
    }

    /**
     * This does nothing for a null or destroyed activity. Unlike requestFullScreenAd, it shows no
     * dialog, checks no rate and leaves fullScreenBusy alone. The loaded result is handed to
     * FullScreenVideoAdLogger.
     */
    private void loadFullScreenAd(Activity activity, String codeId, String channelName, String pageTitle, String pageId) {
        if (activity != null && !activity.isDestroyed()) {
            long applyTime = System.currentTimeMillis();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            AdSlot fullScreenVideoAdSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setMuted(true)
                            .setVolume(0.7f)
                            .setBidNotify(true)
                            .build()
                    )
                    .build();

            LogBean logBean = new LogBean("advertising_apply");
            logBean.setAd_id(codeId);
            logBean.setChannel_name(channelName);
            logBean.setAd_type("插全屏");
            logBean.setPage_title(pageTitle);
            logBean.setPage_id(pageId);
            logBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
            logBean.setAd_mode("预加载");
            EventBus.getDefault().post(logBean);
            // The apply time, the posted apply bean and the page values go to
            // FullScreenVideoAdLogger, which receives the loaded ad.
            mTTAdNative.loadFullScreenVideoAd(fullScreenVideoAdSlot, new FullScreenVideoAdLogger(this, codeId, channelName, pageTitle, pageId, applyTime, logBean));
        }
    }

    /**
     * 显示激励广告
     *
     * @param activity 要渲染的activity
     * @param rewardCallback 激励广告回调
     * @param usePreload 是否预加载
     */
    public void showRewardVideo(Activity activity, String pageTitle, String pageId, RewardCallback rewardCallback, boolean usePreload) {

        // Loads a new reward ad when preloading or when d.k0(cachedRewardVideos) is true;
        // otherwise it shows the cache head directly.
        if (usePreload || d.k0(cachedRewardVideos)) {

            FeatureListBean.AdConfig.CommonCacheAd adConfig = null;
            if (!d.k0(rewardCacheAds)) {
                for (FeatureListBean.AdConfig.CommonCacheAd rewardAd : rewardCacheAds) {

                    // Each config's getNumber() is read as a range, and end is the number after
                    // the first ~, so "3~8" gives 8. With no ~, indexOf returns -1 and
                    // substring(0) parses the whole string, so "8" also gives 8. A null or
                    // unparsable value leaves end at 0.
                    int end = 0;
                    String numbers = rewardAd.getNumber();
                    try {
                        end = Integer.parseInt(numbers.substring(numbers.indexOf("~") + 1));
                    } catch (Exception e) {
                    }

                    //展示次数在区间内的广告
                    if (end >= rewardShownCount) adConfig = rewardAd;

                    // The first config with end >= rewardShownCount wins. Example with "0~3" then
                    // "4~10": 2 shows pick the first, 5 pick the second, and 12 match none and
                    // fall back to the last below.
                    if (adConfig != null) break;
                }
                //默认最后一个
                if (adConfig == null) adConfig = rewardCacheAds.get(rewardCacheAds.size() - 1);
            }
            // This is reached only when d.k0(rewardCacheAds) is true, because otherwise the
            // fallback always sets a config.
            if (adConfig == null) {
                if (rewardCallback != null) rewardCallback.onFailure();
                return;
            }

            //显示加载等待弹窗
            if (!usePreload) {
                // Background preloads show no dialog; a load started by the user blocks with a
                // non-cancellable one.
                loadingDialog = new LayoutDialog(activity, R.style.Alert_Dialog_Style);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }

            //透传给聚合平台的扩展信息
            RewardExtraBean rewardExtraBean = new RewardExtraBean();
            // A fresh hash_id, made from an MD5 of a random UUID, tags this request. It travels in
            // the mediation extras, and onAdClose in showCachedRewardVideo reads it back from
            // getCustomData and passes it to onRewardClose.
            rewardExtraBean.setHash_id(Md5Hasher.hash(UUID.randomUUID().toString()));
            rewardExtraBean.setApp_code("com.nx.ninxiangleshua");

            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

            // open is an effectively final copy of the chosen config for use inside the callbacks.
            final FeatureListBean.AdConfig.CommonCacheAd open = adConfig;
            LogBean logBean = new LogBean("advertising_apply");
            logBean.setAd_id(adConfig.getAdid());
            logBean.setChannel_name(adConfig.getAdname());
            logBean.setAd_type("激励视频");
            logBean.setPage_title(pageTitle);
            logBean.setPage_id(pageId);
            if (d.R("appInstallTime", "").equals(d.d0())) {
                logBean.setScene("当天");
            } else {
                logBean.setScene("非当天");
            }
            logBean.setAd_mode(usePreload ? "预加载" : "非预加载");
            EventBus.getDefault().post(logBean);

            final long applyTime = System.currentTimeMillis(); // 申请时间戳记录
            // The slot carries the device id as the user id and a vertical orientation. Besides
            // fixed string extras under three network keys, it carries the RewardExtraBean passed
            // through d.v0.
            adNative.loadRewardVideoAd(new AdSlot.Builder()
                            .setCodeId(adConfig.getAdid())
                            .setUserID(ApiParams.getDeviceId())
                            .setOrientation(TTAdConstant.VERTICAL)

                            .setMediationAdSlot(new MediationAdSlot.Builder()
                                    .setExtraObject("pangle", "pangleRewardCustomData") //pangle扩展参数
                                    .setExtraObject("gdt", "gdtRewardCustomData") //gdt扩展参数
                                    .setExtraObject("baidu", "baiduRewardCustomData") //百度扩展参数
                                    .setExtraObject("gromoreExtra", d.v0(rewardExtraBean)) //关闭时从 customData 取回 hash_id
                                    .build())
                            .build(),
                    new TTAdNative.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            // On a preload rewardCallback is null, so a failed background load
                            // only logs and stops without retrying.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }

                            // 请求超时记录
                            LogBean fillBean = new LogBean("ad_request_overtime");
                            fillBean.setAd_id(open.getAdid());
                            fillBean.setChannel_name(open.getAdname());
                            fillBean.setAd_type("激励视频");
                            fillBean.setPage_title(pageTitle);
                            fillBean.setPage_id(pageId);
                            fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                            fillBean.setAd_mode(usePreload ? "预加载" : "非预加载");
                            fillBean.setResult(message);
                            EventBus.getDefault().post(fillBean);

                            if (rewardCallback != null) rewardCallback.onFailure();
                        }

                        // As with full-screen ads, only the cached callback with an ad argument
                        // acts.
                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {}

                        @Override
                        public void onRewardVideoCached() {
                        }

                        @Override
                        public void onRewardVideoCached(final TTRewardVideoAd ttRewardVideoAd) {

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }

                            //填充记录
                            LogBean fillBean = new LogBean("advertising_fill");
                            fillBean.setAd_id(open.getAdid());
                            fillBean.setChannel_name(open.getAdname());
                            fillBean.setAd_type("激励视频");
                            if (!TextUtils.isEmpty(ttRewardVideoAd.getMediationManager().getShowEcpm().getSlotId())) {
                                fillBean.setReferer(ttRewardVideoAd.getMediationManager().getShowEcpm().getSlotId());
                            }
                            fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                            fillBean.setAd_mode(usePreload ? "预加载" : "非预加载");
                            fillBean.setPage_title(pageTitle);
                            fillBean.setPage_id(pageId);
                            fillBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                            EventBus.getDefault().post(fillBean);

                            //加入缓存
                            cachedRewardVideos.add(new CacheVideoAdBean(ttRewardVideoAd, "主页", "Main", open.getAdname(), open.getAdid()));

                            // Every cached reward ad is tagged 主页 and Main, whichever page
                            // requested it. A user load then shows the cache head with usePreload
                            // false. A preload calls showRewardVideo again with a null callback,
                            // so with maxRewardCache 2 an empty cache fills in two chained
                            // requests and then stops.
                            if (!usePreload) {
                                // 不来自预加载则直接展示
                                showCachedRewardVideo(activity, rewardCallback, pageTitle, pageId,false);
                            } else if (cachedRewardVideos.size() < maxRewardCache) {
                                // 来自预加载 未达缓存上限则继续预加载
                                showRewardVideo(activity, pageTitle, pageId, null,true);
                            }
                        }
                    });
        } else {
            // On the cached path the caller's page values are passed through and the show is
            // logged as 预加载. The direct load path above passes them too, but with false.
            showCachedRewardVideo(activity, rewardCallback, pageTitle, pageId, true);
        }
    }

    /**
     * 显示开屏广告
     *
     * @param context 上下文
     * @param container 广告容器
     * @param splashCallback 开屏回调
     * @param usePreload 是否预加载
     */
    public void loadSplashAd(Context context, String pageTitle, String pageId, ViewGroup container, SplashCallback splashCallback, boolean usePreload) {
        // Loads a splash ad when preloading or when d.k0(cachedSplashAds) is true; otherwise it
        // shows the cache head in container.
        if (usePreload || d.k0(cachedSplashAds)) {
            FeatureListBean.AdConfig.CommonCacheAd adConfig = null;
            if (!d.k0(splashCacheAds)) {
                for (FeatureListBean.AdConfig.CommonCacheAd splashAd : splashCacheAds) {

                    int end = 0;
                    String numbers = splashAd.getNumber();
                    try {
                        end = Integer.parseInt(numbers.substring(numbers.indexOf("~") + 1));
                    } catch (Exception e) {
                    }

                    //请求次数在区间内的广告
                    if (end > splashCount) adConfig = splashAd;

                    // Unlike reward selection, this test is strict. With "0~2" first, a
                    // splashCount of 2 skips it because 2 > 2 fails, and the next config, or the
                    // last one, is taken.
                    if (adConfig != null) break;
                }
                //默认最后一个
                if (adConfig == null) adConfig = splashCacheAds.get(splashCacheAds.size() - 1);
            }
            // The failure callback and its log run only when a callback was given; preloads pass
            // null. A preload that finds the cache full returns only after this config check.
            if (adConfig == null) {
                if (splashCallback != null) {
                    splashCallback.onSplashFailed();
                    LogUtil.log("小林", "failure 1", null, 'd');
                }
                return;
            }

            // 预加载时已达最大缓存则不再请求
            if (cachedSplashAds.size() >= maxSplashCache && usePreload) return;

            //初始化开屏宽高
            d.Z(context);
            // The height adds the status bar to the display height: 2340 px plus an 80 px
            // status_bar_height dimen gives 2420, and a missing dimen counts as 0. The width comes
            // from d.a0, and the height is also passed to d.y0.
            int width = d.a0(context);
            float screenHeight = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            int statusBarHeightId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            float statusBarHeight = statusBarHeightId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(statusBarHeightId) : 0;
            int height = (int) (screenHeight + statusBarHeight);
            d.y0(context, height);

            long applyTime = System.currentTimeMillis(); // 请求时间戳记录
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            // Only the code id and the pixel image size are set on this slot; the load call below
            // passes a 3500 ms timeout.
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.getAdid())
                    .setImageAcceptedSize(width, height)
                    .build();

            final FeatureListBean.AdConfig.CommonCacheAd open = adConfig;
            LogBean logBean = new LogBean("advertising_apply");
            logBean.setAd_id(adConfig.getAdid());
            logBean.setChannel_name(adConfig.getAdname());
            logBean.setAd_type("开屏");
            logBean.setPage_title(pageTitle);
            logBean.setPage_id(pageId);
            if (d.R("appInstallTime", "").equals(d.d0())) {
                logBean.setScene("当天");
            } else {
                logBean.setScene("非当天");
            }
            // Splash logs label preloads 加载, not 预加载 as the other ad types do.
            logBean.setAd_mode(usePreload ? "加载" : "非预加载");
            EventBus.getDefault().post(logBean);

            adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                    LogUtil.log("AdManager", "onSplashLoadSuccess", null, 'd');
                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    if (splashCallback != null) {
                        splashCallback.onSplashFailed();
                        LogUtil.error("小林", "failure 2" + csjAdError.getMsg());
                    }

                    // splashCount rises on load failure as well as on render success, so failed
                    // requests also move selection on to later configs. Render failures do not
                    // raise it.
                    splashCount++;

                    // 请求超时记录
                    LogBean fillBean = new LogBean("ad_request_overtime");
                    fillBean.setAd_id(open.getAdid());
                    fillBean.setChannel_name(open.getAdname());
                    fillBean.setAd_type("开屏");
                    fillBean.setPage_title(pageTitle);
                    fillBean.setPage_id(pageId);
                    fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                    fillBean.setAd_mode(usePreload ? "加载" : "非预加载");
                    fillBean.setResult(csjAdError.getMsg());
                    EventBus.getDefault().post(fillBean);
                    LogUtil.log("AdManager", "onSplashLoadFail", null, 'd');
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {

                    //渲染成功按填充记录
                    LogBean logBean = new LogBean("advertising_fill");
                    logBean.setAd_id(open.getAdid());
                    logBean.setChannel_name(open.getAdname());
                    logBean.setAd_type("开屏");
                    logBean.setAd_result("成功");
                    logBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                    logBean.setAd_mode(usePreload ? "加载" : "非预加载");
                    logBean.setReferer(ad.getMediationManager().getShowEcpm().getSlotId());
                    logBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                    EventBus.getDefault().post(logBean);

                    //加入缓存
                    splashCount++;
                    // The splash cache keeps the caller's page values, which showCachedSplashAd
                    // hands to SplashAdLogger.
                    cachedSplashAds.add(new CacheSplashAdBean(ad, pageTitle, pageId, open.getAdname(), open.getAdid()));

                    // A user load shows the cache head in container right away. A preload recurses
                    // with a null container and callback until the cache holds maxSplashCache ads.
                    // onSplashRendered is called after either branch.
                    if (!usePreload) {
                        // 不来自预加载则直接展示
                        showCachedSplashAd(pageTitle, pageId, container, splashCallback);
                    } else if (cachedSplashAds.size() < maxSplashCache) {
                        // 来自预加载 未达缓存上限则继续预加载
                        loadSplashAd(context, pageTitle, pageId, null, null, true);
                    }

                    if (splashCallback != null) splashCallback.onSplashRendered(ad);
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    if (splashCallback != null) {
                        splashCallback.onSplashFailed();
                        LogUtil.error("小林", "failure 3" + error.getMsg());
                    }

                    // 请求超时记录
                    LogBean fillBean = new LogBean("ad_request_overtime");
                    fillBean.setAd_id(open.getAdid());
                    fillBean.setChannel_name(open.getAdname());
                    fillBean.setAd_type("开屏");
                    fillBean.setPage_title(pageTitle);
                    fillBean.setPage_id(pageId);
                    fillBean.setBrowser_version(String.valueOf(System.currentTimeMillis() - applyTime));
                    fillBean.setAd_mode(usePreload ? "加载" : "非预加载");
                    fillBean.setResult(error.getMsg());
                    EventBus.getDefault().post(fillBean);

                    // Render failures also post SplashRenderFailureEvent for other subscribers,
                    // even on a preload that has no callback.
                    EventBus.getDefault().post(new SplashRenderFailureEvent());
                    LogUtil.log("AdManager", "onSplashRenderFail", null, 'd');
                }
            }, 3500);
        } else {
            // This path needs a non-null container, because showCachedSplashAd adds the view to
            // it.
            showCachedSplashAd(pageTitle, pageId, container, splashCallback);
        }
    }

    /**
     * Stores the reward configs and takes maxRewardCache from the first config's
     * getAdvancenumber(); a first entry with 3 lets up to 3 reward ads be cached. When d.k0 gives
     * true, the old maximum stays, which is 2 by default.
     */
    public void setRewardAds(List<FeatureListBean.AdConfig.CommonCacheAd> adConfigs) {
        rewardCacheAds = adConfigs;

        // 缓存上限取第一个配置
        if (!d.k0(adConfigs)) maxRewardCache = rewardCacheAds.get(0).getAdvancenumber();
    }

    /**
     * Stores the splash configs and sets maxSplashCache from the first entry in the same way;
     * otherwise the old maximum stays.
     */
    public void setSplashAds(List<FeatureListBean.AdConfig.CommonCacheAd> adConfigs) {
        splashCacheAds = adConfigs;

        // 缓存上限取第一个配置
        if (!d.k0(adConfigs)) maxSplashCache = splashCacheAds.get(0).getAdvancenumber();
    }

    /**
     * Renders the ad that loadFeedAd stored under feedAdKey into expressContainer. Only express
     * ads are handled; for any other ad nothing happens. The ad stays in feedAds after showing, so
     * the same key can be shown again until a new load replaces it.
     */
    public void showFeedAd(Activity activity, ViewGroup expressContainer, String feedAdKey, String codeId, String channelName, String pageTitle, String pageId) {

        TTFeedAd ttFeedAd = feedAds.get(feedAdKey);
        // With no ad under the key the method only logs, and nothing tells the caller.
        if (ttFeedAd == null) {
            LogUtil.error("AdManager", "请先加载广告或等待广告加载完毕后再调用show方法 feedAdKey==>" + feedAdKey);
            return;
        }

        final TTFeedAd feedAd = ttFeedAd;
        final MediationNativeManager mNativeManager = ttFeedAd.getMediationManager();
        if (mNativeManager != null && mNativeManager.isExpress()) {
            // dislike 处理
            ttFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (expressContainer != null) {
                        expressContainer.removeAllViews();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            //绑定广告监听
            ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height, boolean mIsExpress) {
                    LogUtil.log("AdManager", "feed express render success", null, 'd');
                    // 渲染成功，将广告view放入容器
                    if (ttFeedAd != null) {
                        // An Android view can have only one parent, and addView throws if the view
                        // already has one. The ad view is therefore detached from any earlier
                        // container first, which matters when the same stored ad is shown again.
                        View feedView = feedAd.getAdView();
                        if (feedView != null) {
                            ViewParent parent = feedView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(feedView);
                            }
                        }
                        expressContainer.removeAllViews();
                        expressContainer.addView(feedView);
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtil.error("AdManager", "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                }

                @Override
                public void onAdClick() {

                    //点击
                    LogBean logBean = new LogBean("ad_click");
                    logBean.setAd_id(codeId);
                    logBean.setChannel_name(channelName);
                    logBean.setAd_type("信息流");
                    logBean.setReferer(feedAd.getMediationManager().getShowEcpm().getSlotId());
                    logBean.setPage_title(pageTitle);
                    logBean.setPage_id(pageId);
                    if (d.R("appInstallTime", "").equals(d.d0())) {
                        logBean.setScene("当天");
                    } else {
                        logBean.setScene("非当天");
                    }
                    EventBus.getDefault().post(logBean);
                    LogUtil.log("AdManager", "feed express click", null, 'd');
                }

                @Override
                public void onAdShow() {
                    //展示
                    LogBean logBean = new LogBean("advertising_show");
                    logBean.setAd_id(codeId);
                    logBean.setChannel_name(channelName);
                    logBean.setAd_type("信息流");
                    logBean.setAd_result("成功");
                    // The same running eCPM total and mean as the full-screen show, kept under the
                    // same EcpmTotal and EcpmTimes keys, so every ad type feeds one shared
                    // average.
                    int ecpm = d.R("EcpmTotal", 0);
                    ecpm += d.u0(feedAd.getMediationManager().getShowEcpm().getEcpm());
                    int ecpmCount = d.R("EcpmTimes", 0);
                    ecpmCount++;
                    logBean.setAd_desc(String.valueOf(ecpm));
                    logBean.setAd_style(String.valueOf(ecpm / ecpmCount));
                    d.x0("EcpmTotal", ecpm);
                    d.x0("EcpmTimes", ecpmCount);
                    logBean.setReferer(feedAd.getMediationManager().getShowEcpm().getSlotId());
                    logBean.setPay_amount(d.u0(feedAd.getMediationManager().getShowEcpm().getEcpm()));
                    logBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                    logBean.setPage_title(pageTitle);
                    logBean.setPage_id(pageId);
                    logBean.setAd_mode("非预加载");
                    EventBus.getDefault().post(logBean);
                    LogUtil.log("AdManager", "feed express show", null, 'd');
                }
            });
            //调用模板广告渲染方法
            ttFeedAd.render();
        }
    }

    /**
     * Shows the head of cachedRewardVideos. The entry leaves the cache only on close, so while an
     * ad is on screen it still counts toward maxRewardCache. If d.k0 gives true or the bean holds
     * no ad, the method returns without calling rewardCallback.
     */
    public void showCachedRewardVideo(Activity activity, RewardCallback rewardCallback, String pageTitle, String pageId, boolean usePreload) {

        //从缓存取出队列头 为空直接返回
        if (d.k0(cachedRewardVideos)) return;
        final CacheVideoAdBean ad = cachedRewardVideos.get(0);
        currentRewardVideo = ad.getTtRewardVideoAd();
        if (currentRewardVideo == null) return;

        currentRewardVideo.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

                //展示
                LogBean logBean = new LogBean("advertising_show");
                logBean.setAd_id(ad.getAdId());
                logBean.setChannel_name(ad.getChannelName());
                logBean.setAd_type("激励视频");
                logBean.setAd_result("成功");
                // The same running eCPM sums as the other show callbacks, kept under the shared
                // keys.
                int ecpm = d.R("EcpmTotal", 0);
                ecpm += d.u0(currentRewardVideo.getMediationManager().getShowEcpm().getEcpm());
                int ecpmCount = d.R("EcpmTimes", 0);
                ecpmCount++;
                logBean.setAd_desc(String.valueOf(ecpm));
                logBean.setAd_style(String.valueOf(ecpm / ecpmCount));
                d.x0("EcpmTotal", ecpm);
                d.x0("EcpmTimes", ecpmCount);
                logBean.setReferer(currentRewardVideo.getMediationManager().getShowEcpm().getSlotId());
                logBean.setPay_amount(d.u0(currentRewardVideo.getMediationManager().getShowEcpm().getEcpm()));
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageId);
                logBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                logBean.setAd_mode(usePreload ? "预加载" : "非预加载");
                EventBus.getDefault().post(logBean);

                //一次有效展示
                rewardShownCount++;
                // rewardShownCount, raised just above, drives config choice in showRewardVideo.
                // Both flags restart for each show, so a skip or a reward from an earlier ad does
                // not carry over.
                rewardGranted = false;
                rewardSkipped = false;
            }

            @Override
            public void onAdVideoBarClick() {

                LogBean logBean = new LogBean("ad_click");
                logBean.setAd_id(ad.getAdId());
                logBean.setChannel_name(ad.getChannelName());
                logBean.setAd_type("激励视频");
                logBean.setReferer(currentRewardVideo.getMediationManager().getShowEcpm().getSlotId());
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageId);
                logBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
            }

            @Override
            public void onAdClose() {

                // 从缓存删除
                cachedRewardVideos.remove(ad);
                if (!rewardSkipped) {
                    // 跳过的已在 onSkippedVideo 上报
                    LogBean closeLogBean = new LogBean("advertising_close");
                    closeLogBean.setAd_id(ad.getAdId());
                    closeLogBean.setAd_type("激励视频");
                    closeLogBean.setReferer(currentRewardVideo.getMediationManager().getShowEcpm().getSlotId());
                    closeLogBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");

                    EventBus.getDefault().post(closeLogBean);
                }

                if (rewardCallback != null) {

                    // 取回请求时透传的 hash_id
                    String hashId = "";
                    // hashId stays empty if the custom data lacks the key or the JSON cannot be
                    // parsed, because the exception is swallowed. The ecpm passed on comes from
                    // getShowEcpm().getEcpm() of this ad.
                    if (currentRewardVideo != null && currentRewardVideo.getMediationManager() != null) {
                        String extensions = (String) currentRewardVideo.getMediationManager().getShowEcpm().getCustomData().get("gromoreExtra");
                        try {
                            RewardExtraBean rewardExtraBean = d.F().fromJson(extensions, RewardExtraBean.class);
                            hashId = rewardExtraBean.getHash_id();
                        } catch (Exception e) {}
                    }
                    rewardCallback.onRewardClose(currentRewardVideo != null ? currentRewardVideo.getMediationManager().getShowEcpm().getEcpm() : "", hashId);
                }
                //未达缓存上限则预加载下一个
                if (cachedRewardVideos.size() < maxRewardCache) {
                    // The refill runs after the caller's onRewardClose and reuses this activity.
                    // It loads with a null callback and no dialog.
                    showRewardVideo(activity, pageTitle, pageId, null,true);
                }
            }

            @Override
            public void onVideoComplete() {}

            @Override
            public void onVideoError() {
                rewardCallback.onFailure();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            // onRewarded is called only when isRewardValid is true. rewardGranted is
            // set after the callback returns.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType,Bundle extraInfo) {
                if (isRewardValid) {
                    rewardCallback.onRewarded();
                    rewardGranted = true;
                }
            }

            @Override
            public void onSkippedVideo() {
                // The flag is set before the close log, so onAdClose skips its own
                // advertising_close for this ad.
                rewardSkipped = true;

                LogBean closeLogBean = new LogBean("advertising_close");
                closeLogBean.setAd_id(ad.getAdId());
                closeLogBean.setAd_type("激励视频");
                closeLogBean.setReferer(currentRewardVideo.getMediationManager().getShowEcpm().getSlotId());
                closeLogBean.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");

                EventBus.getDefault().post(closeLogBean);
            }
        });

        //展示
        currentRewardVideo.showRewardVideoAd(activity);
    }

    /**
     * Shows the head of cachedSplashAds in container and removes it from the cache afterwards. If
     * d.k0 gives true or the bean holds no ad, it returns, leaving container untouched and the
     * callback uncalled.
     */
    public void showCachedSplashAd(String pageTitle, String pageId, ViewGroup container, SplashCallback splashCallback) {

        if (d.k0(cachedSplashAds)) return;
        CacheSplashAdBean ad = cachedSplashAds.get(0);
        currentSplashAd = ad.getCsjSplashAd();
        if (currentSplashAd == null) return;

        // SplashAdLogger receives this manager, the cached bean, the page values and the callback.
        currentSplashAd.setSplashAdListener(new SplashAdLogger(this, ad, pageTitle, pageId, splashCallback));

        //展示
        View splashView = currentSplashAd.getSplashView();
        // The splash view is detached from any earlier parent for the same reason as the feed
        // view, since addView throws for a view that already has a parent.
        if (splashView != null) {
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(splashView);
            }
        }
        container.removeAllViews();
        container.addView(splashView);

        //从缓存删掉
        cachedSplashAds.remove(ad);
    }

    /**
     * onFailure covers only the random gate and load errors; a busy flag or a dead activity
     * produces no call.
     */
    public interface FullScreenCallback {
        void onAdClose();

        void onFailure();
    }

    public interface FeedLoadCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * onRewarded runs for a valid reward, before close. onRewardClose gets the shown ad's eCPM
     * string and the hash_id sent with the request, or an empty string.
     */
    public interface RewardCallback {
        void onRewarded();

        void onRewardClose(String ecpm, String adHashId);

        void onFailure();
    }

    /**
     * onSplashRendered is called after a splash is cached and, on a user load, shown.
     * onSplashFailed is called on a missing config, a load failure or a render failure, when a
     * callback was given.
     */
    public interface SplashCallback {
        void onSplashLoaded(CSJSplashAd ad);
        void onSplashRendered(CSJSplashAd ad);
        void onSplashFailed();
    }

    /**
     * Carries no methods; buildDetailConfig casts the stored detailCallback to
     * DramaDetailActivity.DramaDetailBridge and works through its activity field.
     */
    public interface DetailCallback {
    }

    public interface AdBridge {
        void onContinue();

        void onFailure();
    }

    public interface DetailHost {
    }
}
