/*
 * Puts a DPSdk Draw video widget in a fragment, with a reward ring, a reward popup and two
 * withdraw buttons on top. initData and initView read settings from a stored JSON string whose
 * value field is itself JSON, so it is parsed twice. setUserVisibleHint builds the widget the
 * first time the page is visible, added, and the ad SDK is ready; it also passes visibility on to
 * the widget and logs page_view and page_out events. While the page is visible and the ring is on,
 * timerHandler ticks once a second until circleTime ticks, then opens a popup that cannot be
 * cancelled and counts down. onStop and losing visibility drop any waiting tick.
 */
package com.nx.ninxiangleshua.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.android.tools.r8.a;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.WithdrawActivity;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.ui.CircleProgressBarView;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.DrawWidgetListener;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.SoundPlayer;
import com.alralin.empay.R;

import org.greenrobot.eventbus.EventBus;

// 短视频页面，继承BaseFragment
public class DpVideoFragment extends BaseFragment {

    @BindView(R.id.cl_pause) //暂停布局
    public ConstraintLayout mClPause;

    @BindView(R.id.tv_continue) //继续播放按钮
    public TextView mTvContinue;

    @BindView(R.id.iv_close) //关闭按钮
    public ImageView mIvClose;

    /**
     * Filled from 0 to 100 by timerHandler: one step per second, reaching 100 when the popup
     * opens.
     */
    @BindView(R.id.cl_progressBar)//圆圈进度条
            public CircleProgressBarView mClProgressBar;

    @BindView(R.id.tv_coins) //金币显示
    public TextView mTvCoins;

    @BindView(R.id.tv_pocket)//红包显示
    public TextView mTvPocket;

    /**
     * Shown only when circleEnabled is true after initData has run.
     */
    @BindView(R.id.cl_circle)//圆圈进度条布局
            public ConstraintLayout mClCircle;

    @BindView(R.id.fl_ad_contain)//展示广告布局
            public FrameLayout mFlAdContain;

    @BindView(R.id.iv_pause)//播放暂停按钮
            public ImageView mIvPause;

    @BindView(R.id.view_bg)//页面背景view
            public View viewBg;

    /**
     * Both withdraw buttons run the same flow. The only difference is the scene text in the click
     * log.
     */
    @BindView(R.id.tv_pocket_withdraw)//口袋提现按钮
            public TextView mTvPocketWithdraw;

    @BindView(R.id.tv_money_withdraw)//现金提现按钮
            public TextView mTvMoneyWithdraw;

    // === 短视频全屏广告配置 ===
    public FeatureListBean.AdConfig.CommonFullScreenAd shortVideoCashAd;
    public String lastPage;
    // DPSDK 小部件实例
    public IDPWidget dpWidget; //dp小部件
    public String lastReferer;
    public final String tag = "DpVideoFragment";//标签
    // 是否启用“圆圈进度条”逻辑（由开屏配置）
    public boolean circleEnabled;//圆圈启用
    // 进度条总时长（秒）
    public int circleTime = 10;//圆圈时间
    // 每 tick 进度累计计数
    public int tickCount = 0;//记号计数
    // 弹窗倒计时时长（秒）
    public int circleAdAuto = 5; //圆圈广告自动
    // 是否已请求创建 Draw 视频组件
    public boolean drawRequested;
    /**
     * False while the ring is still filling, and true once the reward popup has been shown.
     */
    public boolean circleShown;  // 圆圈弹窗是否已展示
    /**
     * Built on the first ring completion and reused every later time. dialogView is inflated in
     * the same branch, so the two are always created together.
     */
    public FullScreenDialog fullScreenDialog; //全屏弹层
    /**
     * Taken when the page becomes visible and used to time the page_out event. If it is still 0,
     * the page was never visible and page_out is not posted.
     */
    public long visibleStartTime;//可见开始时间
    public boolean userVisible;//用户可见性

    /**
     * Cancelled before it is replaced, so only one popup countdown runs at a time.
     */
    public CountDownTimer circleTimer;//圆倒计时

    public View dialogView; //对话视图
    public TextView countdownText; //倒计时文字
    public boolean drawAdFinished;//绘制广告完成

    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment.
     */
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() { //计时器处理器

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void handleMessage(Message msg) { //处理消息

            // tickCount keeps its value when the timer pauses, so after onStop or hiding, ticking
            // picks up where it stopped.
            tickCount++;
            // If circleTime is 0 or less, the first tick goes straight to the popup branch,
            // because 1 < 0 is false.
            if (tickCount < circleTime) { //圈圈时间

                float progress = 0f;
                if (circleTime != 0 && tickCount != 0) {
                    // Casting to float before dividing keeps the fraction. For example, tickCount
                    // 3 and circleTime 10 give 3/10*100 = 30.0, which becomes 30; integer division
                    // would give 0.
                    progress = (float) tickCount / circleTime * 100; //进度
                }
                mClProgressBar.setProgress((int) progress);
                circleShown = false;
                // Clearing the queue before posting again keeps at most one tick waiting. Without
                // it, scheduling from both onResume and setUserVisibleHint would double the tick
                // rate.
                timerHandler.removeCallbacksAndMessages(null); //回调消息
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            } else { //结束
                // This branch posts no further tick. tickCount is not reset, so if ticking is
                // scheduled again later, the next tick comes straight back here.
                mClProgressBar.setProgress(100);
                if (fullScreenDialog == null) {
                    dialogView = LayoutInflater.from(context).inflate(R.layout.dp_video_dialog, null);
                    ImageView imDialog = dialogView.findViewById(R.id.iv_ad);
                    ImageView imClose = dialogView.findViewById(R.id.iv_close); //关闭按钮
                    countdownText = dialogView.findViewById(R.id.tv_ad_timer);//倒计时文字
                    // Both listeners get this fragment, so closing the popup or tapping the ad can
                    // act on its state.
                    imClose.setOnClickListener(new CloseDialogClickListener(DpVideoFragment.this)); //关闭广告点击
                    imDialog.setOnClickListener(new CollectAllClickListener(DpVideoFragment.this)); //广告点击

                    fullScreenDialog = new FullScreenDialog(context); //全屏对话框
                }
                Window dialogWindow = fullScreenDialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //设置窗口布局
                dialogWindow.setWindowAnimations(R.style.dialog_drawable_anim);
                // Back presses and outside taps do not dismiss it. Only the close listener and the
                // countdown path are left.
                fullScreenDialog.setCancelable(false); //设置是否可取消
                fullScreenDialog.show();
                // dialogView is only inflated when fullScreenDialog is null, so every later show
                // puts the same view instance back as content.
                dialogWindow.setContentView(dialogView);

                SoundPlayer.InstanceHolder.INSTANCE.play(context, R.raw.dp_reward_stage);
                if (circleTimer != null) circleTimer.cancel();
                // Counts down circleAdAuto seconds in one-second steps. For example, the default
                // of 5 gives 5000 ms total with a tick every 1000 ms.
                circleTimer = new AutoReceiveCountDownTimer(DpVideoFragment.this,
                        circleAdAuto * 1000L, 1000L
                );
                circleTimer.start();
                countdownText.setVisibility(View.VISIBLE);//显示
                LogBean logBean = new LogBean("circle_show");
                logBean.setPage_id("null");
                logBean.setChannel_name(null);
                a.x0(logBean, "短视频", logBean);
                circleShown = true;
            }
        }
    };

    // 为 true 时不把可见性同步给 Draw 组件
    public boolean hiddenFromWidget = false;

    // 重置状态后通过广告管理器展示激励视频
    public static void requestDrawAd(DpVideoFragment dpVideoFragment) {
        // Cleared before each reward video is requested, so the flag starts false for that ad.
        // WatchVideoAdCallback gets this fragment to act on the result.
        dpVideoFragment.drawAdFinished = false;
        AdManager.SingletonHolder.INSTANCE.showRewardVideo(
                dpVideoFragment.getActivity(), "短视频页面", "DrawPage",
                new WatchVideoAdCallback(dpVideoFragment), false);
    }

    @Override
    public void initData() {
        // Any parse failure or missing part is logged. In that case circleShow stays null and the
        // defaults remain: ring off, 10 ticks, 5-second countdown.
        FeatureListBean featureListBean = null;
        String featureListBeanJson = d.R("FeatureBean", "");
        FeatureListBean.LaunchConfig.CircleShow circleShow = null;
        // If nothing is stored, parsing is skipped entirely.
        if (!TextUtils.isEmpty(featureListBeanJson)) {
            try {
                featureListBean = d.F().fromJson(featureListBeanJson, FeatureListBean.class); //功能配置
                String valueStr = featureListBean.getLaunchConfig().getValue(); //值字符串
                FeatureListBean.LaunchConfig.Data data = d.F().fromJson(valueStr, FeatureListBean.LaunchConfig.Data.class); //数据
                circleShow = data.getCircleShow(); //圈数显示
            } catch (Exception e) {
                LogUtil.e(tag, e.getMessage());
            }

        }

        if (null != circleShow) {
            circleEnabled = circleShow.isCircleSwitch();
            // Taken as stored with no range check. A value of 0 makes the first tick open the
            // popup.
            circleTime = circleShow.getCircleTime();
            circleAdAuto = circleShow.getCircleAdAuto();
        }


        // When circleShow is absent, circleEnabled keeps its default of false, so the ring is
        // hidden.
        mClCircle.setVisibility(circleEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Starts the ring empty before any tick has run.
        mClProgressBar.setProgress(0);
        String featureListBeanJson = d.R("FeatureBean", "");
        FeatureListBean featureListBean = d.F().fromJson(featureListBeanJson, FeatureListBean.class); //功能配置

        try {
            // The outer parse is outside the try. A null bean fails here and is caught, which
            // leaves shortVideoCashAd null.
            String valueStr = featureListBean.getAdConfig().getValue(); //值字符串
            FeatureListBean.AdConfig.Data data = d.F().fromJson(valueStr, FeatureListBean.AdConfig.Data.class);
            data.getPauseAd();
            shortVideoCashAd = data.getShortVideoCash();
        } catch (Exception e) {
            LogUtil.e(tag, e.getMessage());
        }

        mTvPocketWithdraw.setOnClickListener(new View.OnClickListener() { //点击监听
            @Override
            public void onClick(View v) {
                // With no ad config or an empty ad id, the tap opens WithdrawActivity directly.
                // Otherwise it asks for a full-screen ad and opens the screen when the ad closes
                // or fails.
                if (null != shortVideoCashAd && !TextUtils.isEmpty(shortVideoCashAd.getAdid())) { //视频广告不为空且广告ID不为空
                    AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(getActivity(), shortVideoCashAd.getAdid(),
                            shortVideoCashAd.getAdname(), "首页", "HomePage",
                            shortVideoCashAd.getProbability(), new AdManager.FullScreenCallback() { //请求全屏广告,全屏广告请求回调
                                @Override
                                public void onAdClose() { //广告关闭
                                    startActivity(WithdrawActivity.class);
                                }

                                @Override
                                public void onFailure() { //广告失败
                                    //广告处理失败，直接跳转
                                    startActivity(WithdrawActivity.class);
                                }
                            });
                }else {
                    startActivity(WithdrawActivity.class);
                }
                // Logged right after the ad request is made, not after the ad ends, so the click
                // is counted whichever path is taken.
                LogBean logBean = new LogBean("to_cash_click");
                logBean.setScene("短视频页面金币提现按钮");
                EventBus.getDefault().post(logBean);
            }
        });

        mTvMoneyWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shortVideoCashAd && !TextUtils.isEmpty(shortVideoCashAd.getAdid())) { //视频广告不为空且广告ID不为空
                    AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(getActivity(), shortVideoCashAd.getAdid(),
                            shortVideoCashAd.getAdname(), "首页", "HomePage",
                            shortVideoCashAd.getProbability(), new AdManager.FullScreenCallback() {
                                @Override
                                public void onAdClose() {
                                    startActivity(WithdrawActivity.class);
                                }

                                @Override
                                public void onFailure() {
                                    //广告处理失败，直接跳转
                                    startActivity(WithdrawActivity.class);
                                }
                            });
                }else {
                    startActivity(WithdrawActivity.class);
                }
                LogBean logBean = new LogBean("to_cash_click");
                logBean.setScene("短视频页面红包提现按钮");
                EventBus.getDefault().post(logBean);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {
            visibleStartTime = System.currentTimeMillis();
            // setUserVisibleHint sets sourceTag to "DrawPage". That check stops a second page_view
            // when the page was just made visible.
            if (!MvpApplication.instance.sourceTag.equals("DrawPage")) {
                LogBean logBean = new LogBean("page_view");
                logBean.setPage_id("HomePage");
                logBean.setPage_title("短视频页面");
                logBean.setReferer(MvpApplication.instance.extraInfo);
                logBean.setResult(MvpApplication.instance.sourceTag);
                String installTime = d.R("appInstallTime", "");
                String today = d.d0();
                // One of the two labels is picked by string equality of the stored appInstallTime
                // and d.d0().
                a.x0(logBean, installTime.equals(today) ? "当天" : "非当天", logBean);
                MvpApplication.instance.sourceTag = "DrawPage"; //设置来源标签
                MvpApplication.instance.extraInfo = "短视频页面"; //设置额外信息
            }
        }
        if (userVisible && circleEnabled) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The ring pauses while the fragment is stopped. onResume posts a tick again if the page
        // is visible and the ring is on.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.userVisible = isVisible;
        // Skipped while dpWidget is still null, so the visibility call that creates the widget is
        // not passed on to it.
        if (dpWidget != null && !hiddenFromWidget)
            dpWidget.getFragment().setUserVisibleHint(isVisible);

        // drawRequested makes sure only one build is attempted. Each failure path clears it so the
        // next visible call tries again.
        if (userVisible && !drawRequested) {
            drawRequested = true;
            // getChildFragmentManager needs the fragment to be attached, so the widget is only
            // built once isAdded is true.
            if (isAdded()) {
                // 创建 Draw 视频组件
                AdManager adManager = AdManager.SingletonHolder.INSTANCE;
                if (TTAdSdk.isSdkReady()) {
                    // Draw SDK 已就绪
                    dpWidget = DPSdk.factory().createDraw( //创建DP微件
                            DPWidgetDrawParams.obtain()
                                    .hideClose(true, null)            // 隐藏关闭按钮
                                    .hideFollow(true)                 // 隐藏“关注”角标
                                    .enableRefresh(false) //禁用刷新
                                    .hideChannelName(true) //隐藏频道名称
                                    .drawChannelType(1)
                                    .listener(new DrawWidgetListener(adManager))
                    );

                    if (null != dpWidget) {
                        getChildFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_video, dpWidget.getFragment()) //获取片段
                                .commit();
                        // Set only after the widget fragment has been committed, so adBridge
                        // points to this fragment only when a widget exists.
                        AdManager.SingletonHolder.INSTANCE.adBridge = new DpVideoEmptyAdListener(DpVideoFragment.this);
                    } else { //组件创建失败
                        drawRequested = false;
                    }
                } else { //SDK 未就绪
                    dpWidget = null;
                    drawRequested = false;
                }
            } else { //尚未添加到 Activity
                drawRequested = false;
            }
        }

        // Logs page_view on every visible call. It then sets sourceTag so that onResume does not
        // log a duplicate.
        if (userVisible) {
            visibleStartTime = System.currentTimeMillis();
            LogBean logBean = new LogBean("page_view");
            logBean.setPage_id("HomePage");
            logBean.setPage_title("短视频页面");
            logBean.setReferer(MvpApplication.instance.extraInfo);
            logBean.setResult(MvpApplication.instance.sourceTag);
            String installTime = d.R("appInstallTime", "");
            String today = d.d0();
            a.x0(logBean, installTime.equals(today) ? "当天" : "非当天", logBean);
            MvpApplication.instance.sourceTag = "DrawPage"; //设置来源标签
            MvpApplication.instance.extraInfo = "短视频页面"; //设置额外信息

            if (circleEnabled) {
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }

            // setUserVisibleHint can run before the views are bound, so the totals are filled in
            // only once both TextViews exist.
            if (mTvPocket != null && mTvCoins != null) {
                UserInfoBean userInfoBean = d.f0();
                mTvPocket.setText(userInfoBean.getRedPackTotalValue());
                mTvCoins.setText(userInfoBean.getGoldCoinTotal());
            }

        } else {
            LogBean logBean = new LogBean("page_out");
            logBean.setPage_id("HomePage");
            logBean.setPage_title("短视频页面");
            logBean.setReferer(MvpApplication.instance.channelId);
            logBean.setResult(MvpApplication.instance.pageTag);
            // Time on the page in milliseconds. For example, visibleStartTime 1000 and now 6000
            // give "5000".
            logBean.setElement_name(String.valueOf(System.currentTimeMillis() - visibleStartTime));
            if (visibleStartTime != 0) EventBus.getDefault().post(logBean);


            // pageTag and channelId are only updated while startedActivityCount is not 0.
            if (MvpApplication.instance.startedActivityCount != 0) {
                MvpApplication.instance.pageTag = "HomePage";
                MvpApplication.instance.channelId = "短视频页面";
            }
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dp_video;
    }
}
