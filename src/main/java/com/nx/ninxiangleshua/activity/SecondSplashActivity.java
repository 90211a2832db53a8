/*
 * Shows full-screen splash ads in a container and finishes afterwards. It posts a page-view log
 * when data is set up and a page-out log with time on screen when it stops. initData picks the ad
 * fields from a stored feature config, using the sleep-ad or the stay-ad entry according to the
 * intent's "isSleep" flag, and then loads an ad. The ad listener's callbacks and the
 * render-failure event handler all act on the shared continuousAd flag, which decides whether
 * another ad is loaded or the page ends.
 */
package com.nx.ninxiangleshua.activity;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.event.SplashRenderFailureEvent;
import com.nx.ninxiangleshua.util.AdManager;
import com.alralin.empay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondSplashActivity extends BaseActivity {

    /**
     * Set in onResume and subtracted in onStop to get the time on screen in milliseconds; a resume
     * at 1000 and a stop at 4500 log "3500".
     */
    public long resumeTimeMillis;
    @BindView(R.id.container)
    public ConstraintLayout mSplashContainer;
    public final String pageName = "SecondSplashActivity";
    /**
     * Read from the intent's "isSleep" extra, which defaults to false. It selects which ad config
     * entry initData uses.
     */
    public boolean sleepMode;
    // 广告id
    public String adId;
    public String adName;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secondsplash;
    }

    /**
     * Set from the chosen config entry. It is cleared by whichever path loads a follow-up ad, so
     * each later callback takes the finish path.
     */
    public boolean continuousAd;
    /**
     * onSplashRendered takes no action. Only failure, load and the render-failure event move the
     * page on.
     */
    public AdManager.SplashCallback splashListener = new AdManager.SplashCallback() {

        @Override
        public void onSplashRendered(CSJSplashAd ad) {

        }

        // Failure and load end the same way. While continuousAd is set, the ad is retried once;
        // otherwise the next ad is preloaded (with no callback, so a failed preload ends there),
        // and the activity finishes.
        @Override
        public void onSplashFailed() {
            if (continuousAd) {
                continuousAd = false;
                loadSplashAd();
            } else {
                AdManager.SingletonHolder.INSTANCE.loadSplashAd(activity, "开屏页面", "", mSplashContainer, null,true);
                finish();
            }
        }

        @Override
        public void onSplashLoaded(CSJSplashAd ad) {
            if (continuousAd) {
                continuousAd = false;
                loadSplashAd();
            } else {
                AdManager.SingletonHolder.INSTANCE.loadSplashAd(activity, "开屏页面", "", mSplashContainer, null,true);
                finish();
            }
        }
    };


    /**
     * Loads through the shared AdManager instance with splashListener attached, so results come
     * back to this activity's callbacks.
     */
    public void loadSplashAd() {
        AdManager.SingletonHolder.INSTANCE.loadSplashAd(activity, "开屏页面", "", mSplashContainer, splashListener,false);
    }

    @Override
    public void initData() {
        // The page-view scene is "当天" when the stored install value equals d.d0() and "非当天"
        // otherwise.
        String installTime = d.R("appInstallTime", "");

        LogBean logBean = new LogBean("page_view");
        logBean.setPage_id("ScreenPage");
        logBean.setPage_title("开屏页面");
        logBean.setPage_type("1");
        logBean.setReferer(MvpApplication.instance.extraInfo);
        logBean.setResult(MvpApplication.instance.sourceTag);
        logBean.setScene(installTime.equals(d.d0()) ? "当天" : "非当天");
        EventBus.getDefault().post(logBean);
        String featureDataJson = d.R("FeatureBean", "");
        sleepMode = getIntent().getBooleanExtra("isSleep", false);
        FeatureListBean featureListBean = d.F().fromJson(featureDataJson, FeatureListBean.class);
        // Ad fields are read only when the stored feature JSON is non-empty, parses, and has an
        // ad config. Otherwise adId and adName stay null, continuousAd stays false, and an ad
        // is still loaded.
        if (!TextUtils.isEmpty(featureDataJson) && featureListBean != null && featureListBean.getAdConfig() != null) {

            // The ad config's value goes through fromJson a second time to become AdConfig.Data. A
            // null result, or a missing sleep or stay entry, leaves the fields at their defaults.
            FeatureListBean.AdConfig.Data adConfig = d.F()
                    .fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
            if (sleepMode) {
                if (adConfig != null) {
                    if (adConfig.getSleepAd() != null) {
                        adId = adConfig.getSleepAd().getAdid();
                        adName = adConfig.getSleepAd().getAdname();
                        continuousAd = adConfig.getSleepAd().isContinuousAd();
                    }
                }

            } else {
                if (adConfig != null) {
                    if (adConfig.getStayAd() != null) {
                        adId = adConfig.getStayAd().getAdid();
                        adName = adConfig.getStayAd().getAdname();
                        continuousAd = adConfig.getStayAd().isContinuousAd();

                    }
                }

            }
        }
        // Runs whether or not a config was found, so an ad load is always attempted.
        loadSplashAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        // The page-out log is posted before pageTag and referer are overwritten, so it carries the
        // previous values. They are replaced only while startedActivityCount is non-zero.
        super.onStop();
        LogBean logBean = new LogBean("page_out");
        logBean.setPage_id("ScreenPage");
        logBean.setPage_title("开屏页面");
        logBean.setReferer(MvpApplication.instance.referer);
        logBean.setResult(MvpApplication.instance.pageTag);
        logBean.setElement_name(String.valueOf(System.currentTimeMillis() - resumeTimeMillis));
        EventBus.getDefault().post(logBean);
        MvpApplication app = MvpApplication.instance;
        if (app.startedActivityCount != 0) {
            app.pageTag = "ScreenPage";
            app.referer = "开屏页面";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashRenderFailure(SplashRenderFailureEvent splashRenderFailureEvent) {
        if (continuousAd) {
            continuousAd = false;
            loadSplashAd();
        } else {
            AdManager.SingletonHolder.INSTANCE.loadSplashAd(activity, "开屏页面", "", mSplashContainer, null,true);
            finish();
        }
    }
}
