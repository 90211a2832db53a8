package com.nx.ninxiangleshua.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.SecondSplashActivity;
import com.nx.ninxiangleshua.activity.SplashActivity;
import com.nx.ninxiangleshua.activity.common.ActivityStack;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.httpUtil.okhttp.HttpClientImpl;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.AdSdkInitCallback;
import com.nx.ninxiangleshua.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import okhttp3.Cookie;

/**
 * The application: holds the process-wide state the screens and the HTTP stack share, sets up
 * HttpManager's client and the ad SDK, and counts started activities so that a return from the
 * background after the configured time shows the second splash ad.
 */
public class MvpApplication extends Application {
    public static MvpApplication instance;
    /**
     * The PHPSESSID cookie last seen by SessionCookieJar.
     */
    public static Cookie cookie;

    /**
     * While true, logs for the log endpoint are only queued in logQueue (HttpClientImpl). The
     * monitor-log reply turns it off, and MainActivity then sends the queue through uploadLog.
     */
    public boolean analyticsEnabled = true;
    public List<String> logQueue = new ArrayList<>();
    public int retryCount;

    /**
     * The page tags the screens log with: page_view carries extraInfo / sourceTag of the page
     * before, page_out carries channelId or referer / pageTag. Each screen writes its own.
     */
    public String sourceTag = "";
    public String extraInfo = "";
    public String pageTag = "";
    public String channelId = "";
    public String referer = "";
    /**
     * Activities between onStart and onStop; 0 while the app is in the background.
     */
    public int startedActivityCount;
    /**
     * launchConfig.videoIntroduction: the lists open DramaIntroductionActivity instead of the player.
     */
    public boolean videoIntroduction;
    public boolean sleepEnabled;
    public boolean showIntroduction;
    public long launchTime;
    /**
     * After this many seconds in the background the sleep ad shows on return (adConfig.sleepAd);
     * after countdownSeconds the stay ad (adConfig.stayAd). 0 = not configured.
     */
    public int sleepSeconds;
    public int countdownSeconds;
    public long backgroundTime;

    public static MvpApplication getInstance() {
        return instance;
    }

    public static MvpApplication getContext() {
        return instance;
    }

    public static MvpApplication getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        launchTime = System.currentTimeMillis();
        ActivityStack.activityStack = new Stack<>();
        HttpManager.httpClient = new HttpClientImpl();
        HttpManager.instance = HttpManager.INSTANCE = new HttpManager();
        setAdConfig();
        TTAdSdk.start(new AdSdkInitCallback(AdManager.getInstance(), this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivityCount++ == 0 && backgroundTime != 0
                        && !(activity instanceof SplashActivity) && !(activity instanceof SecondSplashActivity)) {
                    long away = (SystemClock.elapsedRealtime() - backgroundTime) / 1000L;
                    boolean sleep = sleepSeconds > 0 && away >= sleepSeconds;
                    if (sleep || countdownSeconds > 0 && away >= countdownSeconds) {
                        activity.startActivity(new Intent(activity, SecondSplashActivity.class).putExtra("isSleep", sleep));
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivityCount == 0) {
                    backgroundTime = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void setSleepSeconds(int seconds) {
        sleepSeconds = seconds;
    }

    /**
     * Hands the stored config's rewarded and splash ad units to AdManager, which picks from them
     * on every show. SplashActivity calls it again once a fresh config is stored.
     */
    public void setAdConfig() {
        try {
            FeatureListBean featureBean = d.F().fromJson(d.R("FeatureBean", ""), FeatureListBean.class);
            FeatureListBean.AdConfig.Data adConfig = d.F().fromJson(featureBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
            AdManager.getInstance().setRewardAds(adConfig.getRewardVideoAd());
            AdManager.getInstance().setSplashAds(adConfig.getSplashAd());
        } catch (Exception e) {
            LogUtil.error("MvpApplication", "no ad config: " + e.getMessage());
        }
    }

    /**
     * Sends the logs queued while analytics was on. A log whose upload fails goes back into the
     * queue for the next call; after three failed rounds the queue is kept but no longer sent.
     */
    public void uploadLog(final int retryCount) {
        if (retryCount >= 3 || logQueue == null) {
            return;
        }
        List<String> queued = new ArrayList<>(logQueue);
        logQueue.clear();
        for (final String json : queued) {
            HttpManager.instance.postJson("https://api.log.example/log/app", json, new HttpCallback<Object>() {
                @Override
                public void onDataReceived(Object data, int total) {
                }

                @Override
                public void onEmptyData(String message) {
                }

                @Override
                public void onRequestFailed(String code, String errorMessage) {
                    logQueue.add(json);
                    MvpApplication.this.retryCount = retryCount + 1;
                }
            });
        }
    }
}
