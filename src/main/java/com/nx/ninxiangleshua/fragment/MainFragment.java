/*
 * Home screen fragment that builds a tag strip and a matching pager of drama pages from the stored
 * feature-config JSON, shows the user's red-packet and coin totals, and runs a reward-video
 * treasure box. The box flow goes click, then reward video, then presenter.ReportAction, then
 * ReportActionSuccess, which shows the reward and starts a 150-second countdown; the countdown's
 * finish reopens the box. rewardReady carries across callbacks whether the video granted its
 * reward. Balances are set directly in onResume and animated in refreshUserInfo when a
 * RefreshUserInfoSuccessEvent arrives. Page-view and page-exit LogBeans are posted over EventBus,
 * and sourceTag, extraInfo, pageTag and channelId on the application object are shared with other
 * pages.
 */
package com.nx.ninxiangleshua.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.tools.r8.a;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.SearchActivity;
import com.nx.ninxiangleshua.activity.WithdrawActivity;
import com.nx.ninxiangleshua.adapter.MainTagAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.MainTagBean;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.TaskStimulateBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoBean;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoSuccessEvent;
import com.nx.ninxiangleshua.entry.event.SwitchVideoRewardEvent;
import com.nx.ninxiangleshua.mvp.Contrant.MainContract;
import com.nx.ninxiangleshua.mvp.base.MyFragmentAdapter;
import com.nx.ninxiangleshua.mvp.presenter.MainPresenter;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.AlertDialogUtil.DismissCallback;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 Fragment
 */
public class MainFragment extends BaseFragment implements MainContract.IV {

    /**
     * Log tag passed to LogUtil when a config section fails to parse.
     */
    public final String tag = "MainFragment";
    /**
     * Created in initPresenter with this fragment as its view, so results come back through
     * ReportActionSuccess and the other MainContract.IV callbacks.
     */
    public MainPresenter presenter;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    public MyFragmentAdapter pagerAdapter;
    /**
     * Pager pages in tag order: index 0 is the selected-drama page, then one CommonDramaFragment
     * per category; initView clears and refills the same list when it runs again.
     */
    public List<Fragment> fragments;
    public MainTagAdapter tagAdapter;
    /**
     * Categories parsed from the home-page section of the feature config; they stay null if the
     * config is empty or parsing fails, which leaves the pager with only its first page.
     */
    public List<FeatureListBean.HomePage.PlayLetCategory> categories;

    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @BindView(R.id.iv_count_down)
    public ImageView mIvCountDown;

    @BindView(R.id.tv_count_down)
    public TextView mTvCountDown;

    @BindView(R.id.tv_pocket_withdraw)
    public TextView mTvPocketWithDraw;

    @BindView(R.id.tv_money_withdraw)
    public TextView mTvMoneyWithDraw;

    @BindView(R.id.tv_avatar_coins)
    public TextView mTvCoins;

    /**
     * Integer part of the red-packet total, bound to the view id tv_animal.
     */
    @BindView(R.id.tv_animal)
    public TextView mTvPocketInteger;

    /**
     * Shows d.T applied to the red-packet total; refreshUserInfo parses this text as an int when
     * it animates.
     */
    @BindView(R.id.tv_pocket_decimal)
    public TextView mTvPocketDecimal;

    @BindView(R.id.iv_pocket)
    public ImageView mIvPocket;

    @BindView(R.id.tag_recycler_view)
    public RecyclerView mRvTag;

    @BindView(R.id.tv_search)
    public TextView mTvSearch;

    public Handler handler = new Handler();

    public CountDownTimer countDownTimer;

    /**
     * Full-screen ad shown before the withdraw screen opens; when it is null or has no ad id,
     * withdraw opens directly.
     */
    public FeatureListBean.AdConfig.CommonFullScreenAd fullScreenAd;

    public FeatureListBean.AdConfig.HomePageTag homePageTag;

    /**
     * Reset on each box click and set by onRewarded, so a reward is reported only when the video
     * granted it during the current attempt.
     */
    public boolean rewardReady = false;

    /**
     * Start of the current visible period in ms; page_out reports the current time minus this
     * value.
     */
    public long pageStartTime;

    /**
     * Mirrors setUserVisibleHint, so onResume logs a page view only while the home page is the one
     * shown.
     */
    public boolean visible = true;

    /**
     * Read from the launch config and false by default, so the box and its countdown stay hidden
     * when that section is missing or fails to parse.
     */
    public boolean boxSwitch;

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this);
    }

    /**
     * Wires up the treasure box: its click handler and the countdown that keeps it locked between
     * openings.
     */
    @Override
    public void initData() {
        pageStartTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        // Cancels any timer from an earlier call, so two timers never drive the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The selected state true marks the box as openable; ReportActionSuccess sets it false
        // while counting down and onFinish sets it back.
        mTvCountDown.setSelected(true);
        mIvCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ReportActionSuccess writes true under d.d0() plus "openChest" when a report
                // yields no reward; after that, every click stops at this toast (daily chest limit
                // reached).
                if ((boolean) d.R(d.d0() + "openChest", false)) {
                    ToastUtil.showToast("今日宝箱领取次数已达上限");
                    return;
                }
                LogBean logBean = new LogBean("box_click");
                // The referer carries the attempt count stored under d.d0() plus "openChestTimes",
                // starting at 1, and the count is then stored one higher; for example, the third
                // click logs "3" and stores 4.
                logBean.setReferer(String.valueOf(d.R(d.d0() + "openChestTimes", 1)));
                EventBus.getDefault().post(logBean);
                d.x0(d.d0() + "openChestTimes", (int) d.R(d.d0() + "openChestTimes", 1) + 1);
                rewardReady = false;
                // Brackets the video: false is posted here, and true is posted again from
                // onFailure or onRewardClose.
                EventBus.getDefault().post(new SwitchVideoRewardEvent(false));
                AdManager.getInstance().showRewardVideo(getActivity(), "首页", "HomePage", new AdManager.RewardCallback() {
                    @Override
                    public void onFailure() {
                        EventBus.getDefault().post(new SwitchVideoRewardEvent(true));
                    }

                    @Override
                    public void onRewardClose(String sdkTag, String ecpm) {
                        EventBus.getDefault().post(new SwitchVideoRewardEvent(true));
                        // Reports only if onRewarded fired first; closing the video early still
                        // posts the event but earns nothing.
                        if (rewardReady) {
                            presenter.ReportAction(a.I("https://api.backend.example", "/iap/app/iaa/welfare/reportAction"), ApiParams.buildEcpmParams("openChest", sdkTag, ecpm));
                        }
                    }

                    @Override
                    public void onRewarded() {
                        rewardReady = true;
                    }
                }, false);
            }
        });
        // Counts down 150000 ms (2:30) in 100 ms ticks; it is started only from
        // ReportActionSuccess.
        countDownTimer = new CountDownTimer(150000L, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 125400 ms left, mins is 125400 % 3600000 / 60000 = 2 and seconds
                // is 125400 % 60000 / 1000 = 5; both are below 10, so each goes through a.A with
                // "0" before they are joined with a colon.
                long mins = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                String minutes = mins < 10L ? a.A("0", mins) : String.valueOf(mins);
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                String second = seconds < 10L ? a.A("0", seconds) : String.valueOf(seconds);
                mTvCountDown.setText(minutes + ":" + second);
            }

            @Override
            public void onFinish() {
                // When the wait ends, the box becomes clickable again, shows the open image and
                // the text 待领取 (to be claimed).
                mTvCountDown.setSelected(true);
                mTvCountDown.setText("待领取");
                mIvCountDown.setClickable(true);
                mIvCountDown.setImageResource(R.mipmap.box_open);
            }
        };
    }

    /**
     * Reads the feature config, then sets up the search hint, the box visibility, both withdraw
     * buttons, the tag strip and the pager.
     */
    @Override
    public void initView() {
        /** 状态栏高度 */
        int statusBarHeight = d.c0(context);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        // Config string stored under "FeatureBean"; each section is parsed in its own try block,
        // so one bad section still leaves the others applied.
        String featureData = d.R("FeatureBean", "");
        if (!TextUtils.isEmpty(featureData)) {
            try {
                FeatureListBean featureListBean = d.F().fromJson(featureData, FeatureListBean.class);
                categories = d.F().fromJson(featureListBean.getHomePage().getValue(), FeatureListBean.HomePage.Data.class).getPlayletCategory();
            } catch (Exception e) {
                LogUtil.log(tag, e.getMessage());
            }

            try {
                FeatureListBean featureListBean = d.F().fromJson(featureData, FeatureListBean.class);
                FeatureListBean.AdConfig.Data data = d.F().fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
                if (data != null) {
                    homePageTag = data.getHomePageTag();
                    // The home-page cash entry becomes the full-screen ad shared by both withdraw
                    // buttons.
                    fullScreenAd = data.getHomePageCash();
                }
            } catch (Exception e) {
                LogUtil.log(tag, e.getMessage());
            }
        }
        FeatureListBean featureListBean = d.F().fromJson(featureData, FeatureListBean.class);
        if (!TextUtils.isEmpty(featureData) && null != featureListBean) {
            try {
                FeatureListBean.VideoSearch.Data data = d.F().fromJson(featureListBean.getVideoSearch().getValue(), FeatureListBean.VideoSearch.Data.class);
                // When d.k0 is false for the home search list, its first word becomes the hint;
                // that text is later sent to SearchActivity as search_word.
                if (!d.k0(data.getHomeSearch())) {
                    mTvSearch.setText(data.getHomeSearch().get(0));
                }
                data.getCycleTime();
            } catch (Exception e) {
                LogUtil.log(tag, e.getMessage());
            }

            try {
                FeatureListBean.LaunchConfig.Data data = d.F().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                boxSwitch = data.isBoxSwitch();
            } catch (Exception e) {
                LogUtil.log(tag, e.getMessage());
            }
        }
        // With boxSwitch false both box views are gone, so the click handler from initData cannot
        // be reached.
        mIvCountDown.setVisibility(boxSwitch ? View.VISIBLE : View.GONE);
        mTvCountDown.setVisibility(boxSwitch ? View.VISIBLE : View.GONE);
        mTvSearch.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putString("search_word", mTvSearch.getText().toString());
            startActivity(SearchActivity.class, bundle);
        });
        mTvPocketWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad id is configured, the withdraw screen opens only after the ad fails or
                // closes; otherwise it opens at once. The click log below is posted right after
                // the request, not after the ad.
                if (fullScreenAd != null && !TextUtils.isEmpty(fullScreenAd.getAdid())) {
                    AdManager.getInstance().requestFullScreenAd(getActivity(), fullScreenAd.getAdid(), fullScreenAd.getAdname(), "首页", "HomePage", fullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                        @Override
                        public void onFailure() {
                            startActivity(WithdrawActivity.class);
                        }

                        @Override
                        public void onAdClose() {
                            startActivity(WithdrawActivity.class);
                        }
                    });
                } else {
                    startActivity(WithdrawActivity.class);
                }
                LogBean logBean = new LogBean("to_cash_click");
                // The scene marks the red-packet withdraw button; the coin button posts the same
                // event with its own scene.
                logBean.setScene("首页红包去提现按钮");
                EventBus.getDefault().post(logBean);
            }
        });
        mTvMoneyWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenAd != null && !TextUtils.isEmpty(fullScreenAd.getAdid())) {
                    AdManager.getInstance().requestFullScreenAd(getActivity(), fullScreenAd.getAdid(), fullScreenAd.getAdname(), "首页", "HomePage", fullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                        @Override
                        public void onFailure() {
                            startActivity(WithdrawActivity.class);
                        }

                        @Override
                        public void onAdClose() {
                            startActivity(WithdrawActivity.class);
                        }
                    });
                } else {
                    startActivity(WithdrawActivity.class);
                }
                LogBean logBean = new LogBean("to_cash_click");
                logBean.setScene("首页金币去提现按钮");
                EventBus.getDefault().post(logBean);
            }
        });
        // Reusing the list keeps a single set of pages when initView runs again on the same
        // instance.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        fragments.add(new SelectedDramaFragment());
        List<MainTagBean> tagBeanList = new ArrayList<>();
        // Example: categories A and B give the tags [精选, A, B] with 精选 selected, and the pages
        // [SelectedDramaFragment, Common A, Common B], so tag and page indexes line up. With no
        // categories the tag list is empty, while the pager still holds its first page.
        if (!d.k0(categories)) {
            for (FeatureListBean.HomePage.PlayLetCategory playLetCategory : categories) {
                tagBeanList.add(new MainTagBean(playLetCategory.getCategoryName()));
            }
            tagBeanList.add(0, new MainTagBean("精选"));
            tagBeanList.get(0).setSelect(true);
        }
        tagAdapter = new MainTagAdapter(R.layout.rc_main_tag_item, tagBeanList);
        // Tag clicks go to MainTabItemClickListener and page changes to MainPageChangeListener,
        // both given this fragment.
        tagAdapter.setOnItemClickListener(new MainTabItemClickListener(MainFragment.this));
        mRvTag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvTag.setAdapter(tagAdapter);
        if (!d.k0(categories)) {
            for (FeatureListBean.HomePage.PlayLetCategory playLetCategory : categories) {
                fragments.add(new CommonDramaFragment(playLetCategory.getCategoryID(), playLetCategory.getCategoryName()));
            }
        }
        // getChildFragmentManager scopes the pages to this fragment rather than to the activity.
        pagerAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(MainFragment.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rc_main_home;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops every pending callback and message on handler while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Stops ticks that would otherwise keep writing to the box views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the balances directly, without animation; parseDouble throws if the red-packet
        // total is not a number string.
        UserInfoBean userInfoBean = d.f0();
        double pocketGold = Double.parseDouble(userInfoBean.getRedPackTotalValue());
        // Example: a total of "12.34" shows 12 here, and the decimal view gets d.T of the same
        // string.
        mTvPocketInteger.setText(String.valueOf((int) pocketGold));
        mTvPocketDecimal.setText(d.T(userInfoBean.getRedPackTotalValue()));
        mTvCoins.setText(userInfoBean.getGoldCoinTotal());
        if (visible) {
            pageStartTime = System.currentTimeMillis();
            // setUserVisibleHint already logs page_view and sets sourceTag to HomePage, so this
            // fires only when sourceTag was changed elsewhere since then.
            if (!MvpApplication.getAppContext().sourceTag.equals("HomePage")) {
                LogBean logBean = new LogBean("page_view");
                logBean.setPage_id("HomePage");
                logBean.setPage_title("首页");
                logBean.setReferer(MvpApplication.getAppContext().extraInfo);
                logBean.setResult(MvpApplication.getAppContext().sourceTag);
                // Passes 当天 (same day) when the value d.R gives for "appInstallTime" equals
                // d.d0(), and 非当天 otherwise.
                a.x0(logBean, d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天", logBean);
                // Recording this page as the source lets the next page log HomePage and 首页 as
                // where it came from.
                MvpApplication.getAppContext().sourceTag = "HomePage";
                MvpApplication.getAppContext().extraInfo = "首页";
            }
        }
    }

    /**
     * Runs on the main thread because it writes to views; the subscription is registered in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoSuccessEvent success) {
        UserInfoBean userInfoBean = d.f0();
        double pocketGold = Double.parseDouble(userInfoBean.getRedPackTotalValue());
        // Values stay 0 when parsing fails, and the animation runs only if the shown and new
        // values differ.
        int currentPocketIntegerGold = 0;
        int newPocketIntegerGold = 0;
        try {
            currentPocketIntegerGold = Integer.parseInt(mTvPocketInteger.getText().toString());
            newPocketIntegerGold = (int) Double.parseDouble(userInfoBean.getRedPackTotalValue());
        } catch (Exception e) {
        }
        if (currentPocketIntegerGold != newPocketIntegerGold) {
            // Example: the view shows "3" and the total is "5.27", which gives 5, so the view
            // counts 3, 4, 5 over one second; the end listener then writes the exact final
            // integer.
            ValueAnimator pocketValAnim = ValueAnimator.ofInt(currentPocketIntegerGold, newPocketIntegerGold);
            pocketValAnim.setDuration(1000);
            pocketValAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int) animation.getAnimatedValue();
                    mTvPocketInteger.setText(String.valueOf(val));
                }
            });
            pocketValAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    double pocketGold = Double.parseDouble(userInfoBean.getRedPackTotalValue());
                    mTvPocketInteger.setText(String.valueOf((int) pocketGold));
                }
            });
            pocketValAnim.start();
        }
        int currentPocketDecimalGold = 0;
        int newPocketDecimalGold = 0;
        try {
            currentPocketDecimalGold = Integer.parseInt(mTvPocketDecimal.getText().toString());
            // The decimal part animates the same way, comparing the view text with d.T of the
            // total, both parsed as ints.
            newPocketDecimalGold = Integer.parseInt(d.T(userInfoBean.getRedPackTotalValue()));
        } catch (Exception e) {
        }
        if (currentPocketDecimalGold != newPocketDecimalGold) {
            ValueAnimator pocketDecimalValAnim = ValueAnimator.ofInt(currentPocketDecimalGold, newPocketDecimalGold);
            pocketDecimalValAnim.setDuration(1000);
            pocketDecimalValAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int) animation.getAnimatedValue();
                    mTvPocketDecimal.setText(String.valueOf(val));
                }
            });
            pocketDecimalValAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    mTvPocketDecimal.setText(d.T(userInfoBean.getRedPackTotalValue()));
                }
            });
            pocketDecimalValAnim.start();
        }
        int currentCoins = 0;
        int newCoins = 0;
        try {
            currentCoins = Integer.parseInt(mTvCoins.getText().toString());
            newCoins = Integer.parseInt(userInfoBean.getGoldCoinTotal());
        } catch (Exception e) {
        }
        // Coins animate from the shown value to goldCoinTotal and have no end listener, so the
        // last animated value remains.
        if (currentCoins != newCoins) {
            ValueAnimator coinsValAnim = ValueAnimator.ofInt(currentCoins, newCoins);
            coinsValAnim.setDuration(1000);
            coinsValAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int) animation.getAnimatedValue();
                    mTvCoins.setText(String.valueOf(val));
                }
            });
            coinsValAnim.start();
        }
    }


    /**
     * Called as the page is shown or hidden; this is where page_view and page_out events come
     * from.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis();
            LogBean logBean = new LogBean("page_view");
            logBean.setPage_id("HomePage");
            logBean.setPage_title("首页");
            logBean.setReferer(MvpApplication.getAppContext().extraInfo);
            logBean.setResult(MvpApplication.getAppContext().sourceTag);
            a.x0(logBean, d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天", logBean);
            MvpApplication.getAppContext().sourceTag = "HomePage";
            MvpApplication.getAppContext().extraInfo = "首页";
        } else {
            LogBean logBean = new LogBean("page_out");
            logBean.setPage_id("HomePage");
            logBean.setPage_title("首页");
            logBean.setReferer(MvpApplication.getAppContext().channelId);
            logBean.setResult(MvpApplication.getAppContext().pageTag);
            // element_name holds the visible time in ms; for example, a start of 10000 and a
            // current time of 25500 give "15500". The event is skipped while pageStartTime is
            // still 0.
            logBean.setElement_name(String.valueOf(System.currentTimeMillis() - pageStartTime));
            if (pageStartTime != 0) {
                EventBus.getDefault().post(logBean);
            }
            // pageTag and channelId are updated only while startedActivityCount is nonzero.
            if (MvpApplication.getAppContext().startedActivityCount != 0) {
                MvpApplication.getAppContext().pageTag = "HomePage";
                MvpApplication.getAppContext().channelId = "首页";
            }
        }
    }

    /**
     * Handles the chest report: a gold or red-packet amount above 0 counts as a reward, and
     * anything else marks the day's limit.
     */
    @Override
    public void ReportActionSuccess(ReportBean reportBean) {
        UserInfoBean userInfoBean = d.f0();
        LogBean logBean = new LogBean("coin_change");
        logBean.setScene("开宝箱");
        // browser and result carry the totals before the reward, while launch_params and
        // browser_version carry the totals after it; for example, goldCoinTotal "120" and goldNum
        // 30 give "150". parseInt throws if either total is not an integer string.
        logBean.setBrowser(userInfoBean.getRedPackTotal());
        logBean.setResult(userInfoBean.getGoldCoinTotal());
        int goldCoin = Integer.parseInt(userInfoBean.getGoldCoinTotal());
        logBean.setLaunch_params(String.valueOf(goldCoin + reportBean.getGoldNum()));
        int redPack = Integer.parseInt(userInfoBean.getRedPackTotal());
        logBean.setBrowser_version(String.valueOf(redPack + reportBean.getRedPacketNum()));
        EventBus.getDefault().post(logBean);
        String reward = "";
        // Gold takes priority for the reward text; when both amounts are at most 0 it stays empty.
        if (reportBean.getGoldNum() > 0) {
            reward = String.valueOf(reportBean.getGoldNum());
        } else if (reportBean.getRedPacketNum() > 0) {
            reward = String.valueOf(reportBean.getRedPacketNum());
        }
        if (!TextUtils.isEmpty(reward)) {
            AlertDialogUtil.SingletonHolder.INSTANCE.showRewardDialog(getActivity(), reportBean, () -> {
            }, () -> {
            }, new DismissCallback() {
                @Override
                public void onDismiss() {
                    // Posts RefreshUserInfoBean once the reward dialog is dismissed.
                    EventBus.getDefault().post(new RefreshUserInfoBean());
                }
            });
            // Locks the box and starts the 150-second wait; onFinish unlocks it.
            mTvCountDown.setSelected(false);
            mIvCountDown.setClickable(false);
            mIvCountDown.setImageResource(R.mipmap.box_close);
            countDownTimer.start();
        } else {
            // Stores true under d.d0() plus "openChest", which the click handler checks to block
            // further attempts.
            d.x0(d.d0() + "openChest", true);
            ToastUtil.showToast("今日宝箱奖励已达到上限");
        }
    }

    @Override
    public void GetRewardSuccess(TaskStimulateBean taskStimulateBean) {

    }

    @Override
    public void UpdateUserStatusSuccess(String data) {
        // Only logs the success at debug level.
        LogUtil.printLog(tag, "success", null, 'd');
    }

    @Override
    public void getActVarSuccess(String data) {
        // Logs the result of d.H applied to the returned data.
        LogUtil.log("MainFragment", "data:" + d.H(data));
    }

}
