/*
 * Runs a fixed chain. initData stores launch counters and device info, then requests the feature
 * list. GetDataSuccess stores that list and requests user info. GetUserInfoSuccess, a bad feature
 * body or any HTTP failure leads to showSplashAd, which reads the stored launch config back to
 * choose between the ad and openMain. splashShown and mainOpened make both of those steps run
 * once, because several callbacks can reach them.
 */
package com.nx.ninxiangleshua.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.BaseInfoBean;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.IpBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.MonitorLogBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.mvp.Contrant.SplashContract;
import com.nx.ninxiangleshua.mvp.presenter.SplashPresenter;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. It records the launch in the preferences, loads the whole feature config
 * ("FeatureBean") and the user info ("UserInfo") that the later screens read, shows the splash ad
 * when launchConfig.adLoading is 1, then opens MainActivity. A failed request goes on to the main
 * screen with what is stored.
 */
public class SplashActivity extends BaseActivity implements SplashContract.IV {
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.container)
    public ConstraintLayout mSplashContainer;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    public SplashPresenter presenter;
    /**
     * Set on the first showSplashAd call, so a later callback cannot load the ad a second time.
     */
    public boolean splashShown;
    /**
     * Set when MainActivity is started; it blocks duplicate starts and stops this screen from
     * uploading further log events.
     */
    public boolean mainOpened;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        presenter = new SplashPresenter(this);
    }

    @Override
    public void initData() {
        // 记录安装日期、启动时间和当天启动次数
        String today = d.d0();
        // Written only while empty, so the first stored date is kept on every later launch.
        if (TextUtils.isEmpty(d.R("appInstallTime", ""))) {
            d.x0("appInstallTime", today);
        }
        // The order matters here: the previous LaunchTime is copied to LastLaunchTime before the
        // next line overwrites it.
        d.x0("LastLaunchTime", d.R("LaunchTime", System.currentTimeMillis()));
        d.x0("LaunchTime", System.currentTimeMillis());
        // The key includes today, so each value of today has its own counter. The counter is read
        // with 0 as its second argument and incremented, so the third launch under one key stores
        // 3.
        d.x0(today + "launch", d.R(today + "launch", 0) + 1);
        d.x0("ua", System.getProperty("http.agent", "-1"));
        BaseInfoBean baseInfo = new BaseInfoBean();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        baseInfo.brand = Build.BRAND;
        baseInfo.model = Build.MODEL;
        baseInfo.os = "android";
        baseInfo.os_version = Build.VERSION.RELEASE;
        baseInfo.platform = "android";
        baseInfo.screen_width = String.valueOf(metrics.widthPixels);
        baseInfo.screen_height = String.valueOf(metrics.heightPixels);
        baseInfo.source_app = getPackageName();
        d.x0("device_baseInfo", d.v0(baseInfo));

        // 获取全部配置
        presenter.GetData("https://api.app.appservice.example" + "/ab/app/var/v2/varList", ApiParams.buildFeatureParams(""));
    }

    @Override
    public void initListener() {
    }

    // 获取配置成功
    @Override
    public void GetDataSuccess(String data) {
        String json = d.H(data);
        FeatureListBean featureBean = d.F().fromJson(json, FeatureListBean.class);
        // A body that yields no bean or no launchConfig is handled as a failed load. The tip shows
        // and the flow still goes to showSplashAd, without storing the body or fetching user info.
        if (featureBean == null || featureBean.getLaunchConfig() == null) {
            GetDataFailure();
            showSplashAd();
            return;
        }
        // Stored here because showSplashAd reads the launch config back from FeatureBean rather
        // than from this object.
        d.x0("FeatureBean", json);
        MvpApplication.instance.setAdConfig();
        // 获取用户信息
        presenter.GetUserInfo("https://api.app.appservice.example" + "/iap/app/iaa/welfare/userInfo", ApiParams.buildSignedParams());
    }

    @Override
    public void GetDataFailure() {
        mTvTips.setText("网络异常，请检查网络");
    }

    @Override
    public void GetUserInfoSuccess(UserInfoBean data) {
        d.x0("UserInfo", d.v0(data));
        showSplashAd();
    }

    @Override
    public void HttpRequestFailure(String url, String data) {
        // Either request failing, feature list or user info, is logged and the launch still moves
        // on, so a network error does not hold it on this screen.
        LogUtil.error("SplashActivity", url + " " + data);
        showSplashAd();
    }

    /**
     * Shows the splash ad once when the stored launch config asks for it (adLoading 1); the main
     * screen opens when it closes or fails, or at once without it.
     */
    public void showSplashAd() {
        if (splashShown) {
            return;
        }
        splashShown = true;
        progressBar.setVisibility(android.view.View.GONE);
        // Defaults to 0, so a missing or unparsable config skips the ad and opens the main screen
        // directly.
        int adLoading = 0;
        try {
            FeatureListBean featureBean = d.F().fromJson(d.R("FeatureBean", ""), FeatureListBean.class);
            // The launchConfig value is itself JSON and is parsed a second time into
            // LaunchConfig.Data. Any exception here, such as from a null bean or config, leaves
            // adLoading at 0.
            adLoading = d.F().fromJson(featureBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class).getAdLoading();
        } catch (Exception e) {
            LogUtil.error("SplashActivity", e.getMessage());
        }
        if (adLoading != 1) {
            openMain();
            return;
        }
        AdManager.getInstance().loadSplashAd(this, "开屏页面", "", mSplashContainer, new AdManager.SplashCallback() {
            @Override
            public void onSplashLoaded(CSJSplashAd ad) {
                // openMain is called as soon as the ad has loaded.
                openMain();
            }

            @Override
            public void onSplashRendered(CSJSplashAd ad) {
            }

            @Override
            public void onSplashFailed() {
                openMain();
            }
        }, false);
    }

    public void openMain() {
        // isFinishing stops MainActivity from being started by a screen that is already closing.
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void GetIpInfoSuccess(IpBean data) {
    }

    // 上报日志 (the splash ad's lines, before MainActivity takes over)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLogSuccess(LogBean logBean) {
        // Log events posted after openMain are ignored by this subscriber.
        if (mainOpened) {
            return;
        }
        presenter.UpdateLog("https://api.log.appservice.example/log/app", ApiParams.buildLogJson(logBean));
    }

    @Override
    public void UpdateLogSuccess(String data) {
    }

    @Override
    public void GetMonitorLogSuccess(MonitorLogBean data) {
    }
}
