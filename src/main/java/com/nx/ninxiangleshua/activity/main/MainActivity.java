/*
 * Hosts the app's tab pages in a pager with a bottom menu, both built in initData from the
 * configuration kept under the "FeatureBean" key, or as a default pair of pages when no tab list
 * can be read. EventBus subscribers let other screens switch tabs, hide the menu, refresh user
 * info, report actions, upload log beans and ask for a calendar reminder. Presenter replies come
 * back through the MainActivityContract.IV methods. The coin_change logs built here are posted on
 * EventBus and reach UpdateLogSuccess(LogBean), which sends them through the presenter. The menu
 * adapter, the newcomer dialog and its countdown timer are fields shared between methods.
 */
package com.nx.ninxiangleshua.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.MainGuideAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.MainMenuBean;
import com.nx.ninxiangleshua.entry.NewcomerPocketBean;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.entry.event.AddCalendarEvent;
import com.nx.ninxiangleshua.entry.event.ChangeMainPage;
import com.nx.ninxiangleshua.entry.event.CloseCalendarDialogEvent;
import com.nx.ninxiangleshua.entry.event.GetFeatureSuccessEvent;
import com.nx.ninxiangleshua.entry.event.HideBottomEvent;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoBean;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoSuccessEvent;
import com.nx.ninxiangleshua.entry.event.ReportEvent;
import com.nx.ninxiangleshua.fragment.AboutFragment;
import com.nx.ninxiangleshua.fragment.DpVideoFragment;
import com.nx.ninxiangleshua.fragment.EarnFragment;
import com.nx.ninxiangleshua.fragment.MainFragment;
import com.nx.ninxiangleshua.fragment.MainRecommendFragment;
import com.nx.ninxiangleshua.fragment.MyDramaHomeFragment;
import com.nx.ninxiangleshua.fragment.MyFavoriteFragment;
import com.nx.ninxiangleshua.fragment.MyFragment;
import com.nx.ninxiangleshua.fragment.NewSelectedDramaFragment;
import com.nx.ninxiangleshua.fragment.ScienceMainFragment;
import com.nx.ninxiangleshua.fragment.ScienceMyFragment;
import com.nx.ninxiangleshua.fragment.SciencePicFragment;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.MainActivityContract;
import com.nx.ninxiangleshua.mvp.base.MyFragmentAdapter;
import com.nx.ninxiangleshua.mvp.presenter.MainActivityPresenter;
import com.nx.ninxiangleshua.mvp.presenter.MainFeatureDataCallback;
import com.nx.ninxiangleshua.mvp.presenter.MainNewcomerPocketCallback;
import com.nx.ninxiangleshua.mvp.presenter.MainReportActionCallback;
import com.nx.ninxiangleshua.ui.NoScrollerViewPager;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.CalendarUtil;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.SoundPlayer;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements MainActivityContract.IV, EasyPermissions.PermissionCallbacks {
    // 页面容器
    @BindView(R.id.view_pager)
    public NoScrollerViewPager viewPager;
    // 底部菜单
    @BindView(R.id.rv_bottom)
    public RecyclerView rvbottom;
    /**
     * Null when the configuration has exactly one tab, because initData then hides the menu
     * without building an adapter; selectTab checks for this.
     */
    public MainGuideAdapter guideAdapter;
    public MainActivityPresenter presenter;
    /**
     * Built on the first showNewcomerDialog call and reused afterwards; TaskStimulateSuccess and
     * onDestroy dismiss it when it is showing.
     */
    public FullScreenDialog fullScreenDialog;
    public TextView countdownText;
    /**
     * Only one timer is kept: showNewcomerDialog cancels the previous one before starting another,
     * and onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    public View dialogView;
    public boolean dialogShown = false;
    public final String logTag = com.nx.ninxiangleshua.activity.main.MainActivity.class.getSimpleName();

    /**
     * Created in initData; ChangeMainPage and the startup tab choice use its page count as the
     * upper bound.
     */
    public MyFragmentAdapter fragmentAdapter;
    /**
     * Menu items in tab order; selectTab keeps their selected flags in step with the pager.
     */
    public List<MainMenuBean> menuBeans;
    /**
     * Pages in tabConfigs order; initData clears and refills the list, so a repeated call does not
     * add pages twice.
     */
    public List<Fragment> fragments;

    /**
     * Time of the last Back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    public long lastBackPressTime = 0;

    // 底部菜单
    public List<FeatureListBean.LaunchConfig.TabConfig> tabConfigs = new ArrayList<>();
    // 插屏广告配置
    public FeatureListBean.AdConfig.Data adConfigData;
    // 新人红包秒数
    public int autoTimeSeconds = 5;
    // 新人红包金额
    public int redPacketLimit = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    // 选择首页底部tab
    public void selectTab(int i) {
        // Marks only index i as selected; an index outside the list leaves every item unselected,
        // though the pager is still asked to move.
        for (int k = 0; k < menuBeans.size(); k++) {
            if (k == i) {
                menuBeans.get(k).setSelect(true);
            } else {
                menuBeans.get(k).setSelect(false);
            }
        }
        // 单导航时没有底部菜单适配器
        if (guideAdapter != null) {
            // 刷新底部菜单数据
            List<MainMenuBean> data = guideAdapter.getData();
            // When the adapter holds a different list, its contents are replaced with menuBeans.
            // When both are the same list the copy is skipped, because clearing first would empty
            // the very list being copied.
            if (menuBeans != data) {
                data.clear();
                guideAdapter.getData().addAll(menuBeans);
            }
            guideAdapter.notifyDataSetChanged();
            guideAdapter.notifyDataSetChanged();
        }
        // In this class the pager is moved only here, so menu and page stay in step when tab
        // switches go through selectTab.
        viewPager.setCurrentItem(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeMainPage(ChangeMainPage event) {
        // isLast ignores the page number and jumps to the final page, e.g. page index 3 of 4.
        if (event.isLast()) {
            selectTab(fragmentAdapter.getCount() - 1);
            return;
        }
        // Any other request outside 0..count-1 is dropped, so with 4 pages a request for page 4 or
        // -1 does nothing.
        if (event.getPage() < fragmentAdapter.getCount() && event.getPage() >= 0) {
            selectTab(event.getPage());
        }
    }

    // 获取配置文件成功
    @Override
    public void GetFeatureDataSuccess(String encryptedResult) {
        String decryptedResult = d.H(encryptedResult);
        FeatureListBean featureBean = d.F().fromJson(decryptedResult, FeatureListBean.class);
        // The reply is used only when its converted text is not empty and parses into a bean;
        // otherwise the kept configuration and ad timings stay as they were.
        if (!TextUtils.isEmpty(decryptedResult) && featureBean != null) {
            try {
                // The kept configuration is the base: only the three sections requested in
                // initData are copied over from the reply, so the launch and ad sections are
                // written back unchanged.
                String featureStr = d.R("FeatureBean", "");
                FeatureListBean sp = d.F().fromJson(featureStr, FeatureListBean.class);
                // 视频搜索
                sp.setVideoSearch(featureBean.getVideoSearch());
                // 视频播放配置
                sp.setVideoPlayConfig(featureBean.getVideoPlayConfig());
                // 赚钱流程
                sp.setCashConfig(featureBean.getCashConfig());
                // 字符串储存SP
                d.x0("FeatureBean", d.v0(sp));
                // Subscribers are told only after the merged configuration has been written back.
                EventBus.getDefault().post(new GetFeatureSuccessEvent());
                // 上报配置
                LogBean logBean = new LogBean();
                logBean.setXwhat("feature_report");
                // The three section names are joined with commas, play config first, then search,
                // then cash. A missing section makes getName throw; the catch below then logs it
                // and the ad timings are not updated.
                String result = featureBean.getVideoPlayConfig().getName() + "," +
                        featureBean.getVideoSearch().getName() + "," +
                        featureBean.getCashConfig().getName();
                logBean.setElement_name("videoPlayConfig,cashConfig");
                logBean.setEvent_duration(1);
                logBean.setResult(result);
                presenter.UpdateLog("https://api.log.appservice.example/log/app", ApiParams.buildLogJson(logBean));

                // 广告配置 (the reply holds only the three requested sections; adConfig is the stored one)
                FeatureListBean.AdConfig.Data adConfig = d.F().fromJson(sp.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
                // Both sleepAd and stayAd must be present. Otherwise sleep seconds and
                // countdownSeconds keep their previous value.
                if (adConfig != null && adConfig.getSleepAd() != null && adConfig.getStayAd() != null) {
                    // 视频刷视频秒数
                    MvpApplication.instance.setSleepSeconds(adConfig.getSleepAd().getWaittime());
                    // 视频停留时间
                    MvpApplication.instance.countdownSeconds = adConfig.getStayAd().getRemaintime();
                }
            } catch (Exception e) {
                // Any failure in merging, reporting or reading ad timings ends the whole block
                // here; steps already done, such as the write-back and the event, are not undone.
                LogUtil.error("MainActivity", e.getMessage());
            }
        }
    }

    // 获取用户信息成功
    @Override
    public void GetUserInfoSuccess(UserInfoBean userInfoBean) {
        d.x0("UserInfo", d.v0(userInfoBean));
        EventBus.getDefault().post(new RefreshUserInfoSuccessEvent());
    }

    // 提交操作信息成功
    @Override
    public void ReportActionSuccess(ReportBean reportBean) {
        // Only watch_video_ad replies produce a coin_change log; every reply, whatever its action
        // type, opens the reward dialog.
        if (reportBean.getActionType().equals("watch_video_ad")) {
            UserInfoBean userInfoBean = d.f0();
            // 金币变化
            LogBean logBean = new LogBean("coin_change");
            // 观看视频
            logBean.setScene("刷视频");
            // 原红包变量
            logBean.setBrowser(userInfoBean.getRedPackTotal());
            // 原金币变量
            logBean.setResult(userInfoBean.getGoldCoinTotal());
            // 增加后金币变量
            int val1 = Integer.parseInt(userInfoBean.getGoldCoinTotal());
            // The after-value is the reported gain plus the current total, e.g. a total of "200"
            // and a gain of 30 give "230". A total that is not an integer string makes parseInt
            // throw NumberFormatException.
            logBean.setLaunch_params(String.valueOf(reportBean.getGoldNum() + val1));
            // 增加后红包变量
            int val2 = Integer.parseInt(userInfoBean.getRedPackTotal());
            logBean.setBrowser_version(String.valueOf(reportBean.getRedPacketNum() + val2));
            // Posting the LogBean routes it to UpdateLogSuccess(LogBean), which uploads it through
            // the presenter.
            EventBus.getDefault().post(logBean);
        }
        // 弹窗
        AlertDialogUtil.SingletonHolder.INSTANCE.showRewardDialog(this, reportBean, () -> {
        }, () -> {
        }, () -> {
            // 刷新金币数量
            refreshUserInfo(null);
        });
    }

    // 获取新人红包状态成功
    @Override
    public void QueryNewcomerPocketSuccess(NewcomerPocketBean data) {
        // Status 0 is the only value that opens the newcomer dialog; any other status leaves it
        // hidden.
        if (data.getStatus() == 0) {
            data.getTaskCode();
            // 展示新人红包
            showNewcomerDialog();
        }
    }

    // 上报操作状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Report(ReportEvent event) {
        // The action report is sent from here rather than through a presenter method; its reply
        // goes to MainReportActionCallback, which holds the presenter.
        String url = "https://api.app.appservice.example" + "/iap/app/iaa/welfare/reportAction";
        Map<String, String> params = ApiParams.buildEcpmParams(event.getAction(), event.getEcpm(), event.getExtraData());
        HttpManager.instance.post(url, params, new MainReportActionCallback(presenter));
    }

    // 上报日志
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLogSuccess(LogBean logBean) {
        // Every LogBean posted on EventBus, including the coin_change logs built in this class, is
        // uploaded from here on the main thread.
        presenter.UpdateLog("https://api.log.appservice.example/log/app", ApiParams.buildLogJson(logBean));
    }

    // 提交日志成功
    @Override
    public void UpdateLogSuccess(String xwhat) {

    }
    // 领取新人红包金币成功
    @Override
    public void TaskStimulateSuccess(ReportBean reportBean) {
        // Same coin_change log as in ReportActionSuccess, with the newcomer scene; before-values
        // are the totals held before this reward.
        UserInfoBean userInfoBean = d.f0();
        // 金币变化
        LogBean logBean = new LogBean("coin_change");
        // 新人红包
        logBean.setScene("新人红包");
        // 原红包变量
        logBean.setBrowser(userInfoBean.getRedPackTotal());
        // 原金币变量
        logBean.setResult(userInfoBean.getGoldCoinTotal());
        // 增加后金币变量
        int val1 = Integer.parseInt(userInfoBean.getGoldCoinTotal());
        logBean.setLaunch_params(String.valueOf(reportBean.getGoldNum() + val1));
        // 增加后红包变量
        int val2 = Integer.parseInt(userInfoBean.getRedPackTotal());
        logBean.setBrowser_version(String.valueOf(reportBean.getRedPacketNum() + val2));
        EventBus.getDefault().post(logBean);

        // 关闭新人红包弹框
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            // The newcomer dialog is closed first, and the reward dialog then opens on its own.
            fullScreenDialog.dismiss();
        }
        // 展示领取弹框
        AlertDialogUtil.SingletonHolder.INSTANCE.showRewardDialog(this, reportBean, () -> {
        }, () -> {
        }, () -> {
            // 刷新金币数量
            presenter.GetUserInfo(
                    "https://api.app.appservice.example" + "/iap/app/iaa/welfare/userInfo",
                    ApiParams.buildSignedParams());
        });
    }

    // 分页选择
    public void onTabClick(BaseQuickAdapter adapter, View view, final int position) {
        // 自定义插屏广告
        if (adConfigData != null && position < tabConfigs.size()) {
            // The tab's tag picks the ad slot. Tags with no case here, such as drama or science,
            // switch pages with no ad, and so does a matched tag whose slot is null. The position
            // check stops a click on a default menu item, when no tabs are configured, from
            // reading past tabConfigs.
            switch (tabConfigs.get(position).getTag()) {
                // 首页
                case "main":
                    if (adConfigData.getHomePageTag() != null) {
                        // Each slot passes its ad id, ad name and probability, plus a display
                        // label and an English page key.
                        AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(MainActivity.this, adConfigData.getHomePageTag().getAdid(), adConfigData.getHomePageTag().getAdname(), "首页", "HomePage",
                                adConfigData.getHomePageTag().getProbability(), null);
                    }
                    break;
                // 短剧
                case "recommend":
                    if (adConfigData.getTabRecommend() != null) {
                        AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(MainActivity.this, adConfigData.getTabRecommend().getAdid(), adConfigData.getTabRecommend().getAdname(), "短剧推荐页面", "PreviewPage",
                                adConfigData.getTabRecommend().getProbability(),
                                null);
                    }
                    break;
                // 刷视频
                case "favorite":
                    if (adConfigData.getTabVideo() != null) {
                        AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(MainActivity.this, adConfigData.getTabVideo().getAdid(), adConfigData.getTabVideo().getAdname(), "短视频页面", "DrawPage",
                                adConfigData.getTabVideo().getProbability(), null);
                    }
                    break;
                // 我的
                case "my":
                    if (adConfigData.getTabMoney() != null) {
                        AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(MainActivity.this, adConfigData.getTabMoney().getAdid(), adConfigData.getTabMoney().getAdname(), "赚钱页面", "CashPage",
                                adConfigData.getTabMoney().getProbability(), null);
                    }
                    break;
                default:
                    break;
            }
        }
        // 页面切换
        selectTab(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HideBottom(HideBottomEvent hideBottomEvent) {
        // 是否隐藏底部菜单
        if (hideBottomEvent.isHide()) {
            rvbottom.setVisibility(View.GONE);
        } else {
            rvbottom.setVisibility(View.VISIBLE);
        }
    }

    // 添加日历事件
    public final void insertCalendarEvent() {
        // When activity is null no calendar or event is written, but the close event and the
        // reward video below still run.
        Context context = activity;

        // The start time is taken once here; the event runs from this moment to three minutes
        // later.
        long rt = System.currentTimeMillis();
        if (null != context) {
            // A negative id means no usable calendar was found; a local one is then created and
            // looked up again.
            int hasCalendarAccount = CalendarUtil.getCalendarId(context);
            if (hasCalendarAccount < 0) {
                TimeZone tz = TimeZone.getDefault();
                ContentValues value = new ContentValues();
                value.put(CalendarContract.Calendars.NAME, "boohee");
                value.put(CalendarContract.Calendars.ACCOUNT_NAME, "BOOHEE@boohee.com");
                value.put(
                        CalendarContract.Calendars.ACCOUNT_TYPE,
                        "com.android.boohee"
                );
                value.put(
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                        "BOOHEE账户"
                );
                value.put(CalendarContract.Calendars.VISIBLE, 1);
                value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
                value.put(
                        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                        CalendarContract.Calendars.CAL_ACCESS_OWNER
                );
                value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
                value.put(
                        CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                        tz.getID()
                );
                value.put(
                        CalendarContract.Calendars.OWNER_ACCOUNT,
                        "BOOHEE@boohee.com"
                );
                value.put(
                        CalendarContract.Calendars.CAN_ORGANIZER_RESPOND,
                        0
                );

                // The calendar provider accepts inserts into the Calendars table only from sync
                // adapters, so the URI carries the sync-adapter flag plus the same account name
                // and type as the values above.
                Uri calendarUri = Uri.parse("content://com.android.calendar/calendars");
                calendarUri = calendarUri.buildUpon()
                        .appendQueryParameter(
                                CalendarContract.CALLER_IS_SYNCADAPTER,
                                "true"
                        )
                        .appendQueryParameter(
                                CalendarContract.Calendars.ACCOUNT_NAME,
                                "BOOHEE@boohee.com"
                        )
                        .appendQueryParameter(
                                CalendarContract.Calendars.ACCOUNT_TYPE,
                                "com.android.boohee"
                        )
                        .build();

                Uri result = context.getContentResolver().insert(calendarUri, value);
                // A null result or negative row id sets the id to -1, so no event is written.
                long id = result == null ? -1 : ContentUris.parseId(result);
                if (id < 0) {
                    hasCalendarAccount = -1;
                } else {
                    // On success the id comes from a fresh CalendarUtil lookup, not from the
                    // inserted row.
                    hasCalendarAccount = CalendarUtil.getCalendarId(context);
                }
            }

            if (hasCalendarAccount >= 0) {
                Calendar ca = Calendar.getInstance();
                ca.setTimeInMillis(rt);
                long start = ca.getTime().getTime();
                // The end is start plus 1000*60*3 = 180000 ms; passing through Calendar leaves the
                // millisecond values unchanged.
                ca.setTimeInMillis(start + 1000 * 60 * 3);
                long end = ca.getTime().getTime();

                ContentValues event = new ContentValues();
                event.put(CalendarContract.Events.TITLE, "这是标题");
                event.put(CalendarContract.Events.DESCRIPTION, "这是描述：https://www.baidu.com/");
                event.put(CalendarContract.Events.CALENDAR_ID, hasCalendarAccount);

                event.put(CalendarContract.Events.DTSTART, start);
                event.put(CalendarContract.Events.DTEND, end);
                event.put(CalendarContract.Events.HAS_ALARM, 1);
                // Start and end are stored as epoch milliseconds, while the event's time zone is
                // fixed whatever the device zone used for the new calendar.
                event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

                Uri newEvent = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event);

                // A reminder is added only when the event insert returned a URI, because its
                // EVENT_ID is parsed from that URI.
                if (newEvent != null) {
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                    // The alert is set one minute before the event start.
                    values.put(CalendarContract.Reminders.MINUTES, 1);
                    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                    context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), values);
                }
            }
        }

        // 通知关闭弹框
        EventBus.getDefault().post(new CloseCalendarDialogEvent());
        // 视频广告
        AdManager.SingletonHolder.INSTANCE.showRewardVideo(this, "赚钱页面", "CashPage", new AdManager.RewardCallback() {
            // All three callbacks are empty, so the outcome of the reward video changes nothing in
            // this activity.
            @Override
            public void onRewarded() {

            }

            @Override
            public void onRewardClose(String adname, String adMode) {

            }

            @Override
            public void onFailure() {

            }
        }, false);
    }

    // 显示新人红包
    public final void showNewcomerDialog() {
        // The view and dialog are built once, so later calls keep the amount text and listeners
        // from the first build, even if redPacketLimit changes.
        if (fullScreenDialog == null) {
            // 加载 Dialog 布局
            dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_main, null);
            // 金币图片
            ImageView ivNbJbs = dialogView.findViewById(R.id.iv_nbJbs);
            // 金币数量
            TextView tvJbshu = dialogView.findViewById(R.id.tv_jbshu);
            // 关闭按钮
            TextView tvClose = dialogView.findViewById(R.id.tv_close);
            // 倒计时文字
            countdownText = dialogView.findViewById(R.id.countdownText);
            tvJbshu.setText(
                    String.valueOf(
                            redPacketLimit
                    )
            );
            // Close 按钮的点击监听
            tvClose.setOnClickListener(new DialogCloseClickListener(MainActivity.this));
            // 金币的点击监听
            ivNbJbs.setOnClickListener(new CashClickListener(MainActivity.this));
            // 设置全屏 Dialog
            fullScreenDialog = new FullScreenDialog(activity);
        }

        // 停止之前的计时器
        if (countDownTimer != null) {
            // Cancelling first keeps a single countdown, so an earlier timer cannot finish partway
            // through the new one.
            countDownTimer.cancel();
        }

        // 启动倒计时 结束自动关闭弹框
        countDownTimer = new CashCountDownTimer(
                this,
                // millisInFuture: 倒计时总时长
                autoTimeSeconds * 1000L,
                // countDownInterval: 每一秒更新一次
                1000
        );
        // With autoTimeSeconds 5 the timer runs 5000 ms, with a tick every 1000 ms.
        countDownTimer.start();

        // 显示 Dialog
        Window window = fullScreenDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.CustomAnimation);
        // Not cancelable, so Back and outside touches do not close it; it is closed by its
        // listeners, the countdown, TaskStimulateSuccess or onDestroy.
        fullScreenDialog.setCancelable(false);
        fullScreenDialog.show();

        // 播放音频文件（从 res/raw 目录）
        SoundPlayer.InstanceHolder.INSTANCE.play(activity, R.raw.gl_qipao);

        // 设置 Dialog 内容
        window.setContentView(dialogView);

        // 新人红包展示日志
        LogBean logBean = new LogBean("new_show");
        String regDate = d.R("appInstallTime", "");
        // 判断是否安装当天
        com.android.tools.r8.a.x0(logBean,
                regDate.equals(d.d0()) ? "当天" : "非当天", logBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCalendar(AddCalendarEvent event) {
        // Both calendar permissions are needed before any insert.
        String[] permissionsRequired = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

        // With both granted the event is written at once; otherwise the answer returns through
        // onRequestPermissionsResult to onPermissionsGranted, which writes it then.
        if (EasyPermissions.hasPermissions(activity, permissionsRequired)) {
            insertCalendarEvent();
        } else {
            EasyPermissions.requestPermissions((Activity) activity,
                    getResources().getString(R.string.denied_permission_toast),
                    123, // 自定义的 requestCode
                    permissionsRequired);
        }
    }

    // 权限结果交给 EasyPermissions, 由它回调 onPermissionsGranted / onPermissionsDenied
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 权限成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs for any request code; in this class only the calendar request (code 123) asks for
        // permissions.
        insertCalendarEvent();
    }

    // 权限拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onDestroy() {
        // The logged session length is whole seconds since the application launch time, e.g. 90500
        // ms gives 90.
        LogBean logBean = new LogBean("app_end");
        logBean.setScene("2");
        logBean.setResult(
                String.valueOf(
                        (System.currentTimeMillis() - MvpApplication.instance.launchTime) / 1000L
                )
        );
        presenter.UpdateLog("https://api.log.appservice.example/log/app", ApiParams.buildLogJson(logBean));
        // The timer and dialog are stopped before super.onDestroy, so neither is left running once
        // this activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentBackPressTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second Back within 2000 ms of the hint leaves through onBackPressed, e.g. presses
            // at t and t+1500. A press at t+2500 shows the hint again and restarts the window.
            if ((currentBackPressTime - lastBackPressTime) < 2000) {
                // 如果两次点击间隔小于2秒，直接退出应用
                onBackPressed();
            } else {
                // 如果是第一次点击或时间超过2秒，弹出提示
                showMessage(R.string.click_back_toast);
                lastBackPressTime = System.currentTimeMillis();
            }
            // Back is always consumed here; other keys get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        String featureStr = d.R("FeatureBean", "");
    }

    @Override
    public void initView() {
        // Every request in this class goes through this presenter or wraps it in a callback, so it
        // has to be set before any of them.
        presenter = new MainActivityPresenter(this);
    }

    // 刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoBean event) {
        // 获取用户信息
        presenter.GetUserInfo(
                "https://api.app.appservice.example" + "/iap/app/iaa/welfare/userInfo",
                ApiParams.buildSignedParams()
        );
    }

    @Override
    public void initListener() {
        d.R("destroyTimes", 0);
    }

    @Override
    public void initData() {
        // This upload step runs only when analytics is disabled in the application, and passes the
        // application's retry count.
        if (!MvpApplication.instance.analyticsEnabled) {
            if (!d.k0(MvpApplication.instance.logQueue)) {
                MvpApplication.instance.uploadLog(MvpApplication.instance.retryCount);
            }
        }

        // 获取配置文件
        String featureStr = d.R("FeatureBean", "");
        // 底部菜单配置
        List<FeatureListBean.LaunchConfig.TabConfig> featureList = new ArrayList<>();

        // Defaults to true, so the newcomer status is requested when no configuration is kept or
        // its launch section fails to parse.
        boolean redPacketSwitch = true;
        if (!TextUtils.isEmpty(featureStr)) {
            // 首页配置项
            try {
                // Each section is parsed in its own try block, so a broken launch or ad section
                // does not stop the others; on failure the earlier values stay, e.g. an empty tab
                // list, 5 seconds and 100.
                FeatureListBean sp = d.F().fromJson(featureStr, FeatureListBean.class);
                FeatureListBean.LaunchConfig.Data launchConfig = d.F().fromJson(sp.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                // The video-introduction flag below also sets sleepEnabled and showIntroduction in
                // the application.
                featureList = launchConfig.getTabConfig();
                // 是否开启视频介绍
                MvpApplication.instance.videoIntroduction = MvpApplication.instance.sleepEnabled = MvpApplication.instance.showIntroduction = launchConfig.isVideoIntroduction();
            } catch (Exception e) {
                LogUtil.error("MainActivity", e.getMessage());
            }
            // 自定义插屏广告配置
            try {
                FeatureListBean sp = d.F().fromJson(featureStr, FeatureListBean.class);
                // adConfigData stays null when this fails, which turns off the per-tab ads in
                // onTabClick.
                adConfigData = d.F().fromJson(sp.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
            } catch (Exception e) {
                LogUtil.error("MainActivity", e.getMessage());
            }

            // Assigned after the parse attempts, so a failed launch section leaves tabConfigs
            // empty and the default two pages are built.
            tabConfigs = featureList;
            // 新人红包配置
            try {
                FeatureListBean sp = d.F().fromJson(featureStr, FeatureListBean.class);
                FeatureListBean.LaunchConfig.Data launchConfig = d.F().fromJson(sp.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                redPacketSwitch = launchConfig.isRedPacketSwitch();
                // autoTimeSeconds becomes the newcomer countdown length in seconds, and
                // redPacketLimit the amount shown in the dialog.
                autoTimeSeconds = launchConfig.getAutoTime();
                redPacketLimit = launchConfig.getRedPacketLimit();
            } catch (Exception e) {
                LogUtil.error("MainActivity", e.getMessage());
            }
        }

        // 获取功能配置
        String featureUrl = "https://api.app.appservice.example" + "/ab/app/var/v2/varList";
        // Only these three sections are requested; GetFeatureDataSuccess merges exactly these into
        // the kept configuration.
        Map<String, String> featureParams = ApiParams.buildFeatureParams("videoSearch,videoPlayConfig,cashConfig");
        HttpManager.instance.post(featureUrl, featureParams, new MainFeatureDataCallback(presenter));

        // 获取新人金币状态
        if (redPacketSwitch) {
            String newcomerUrl = "https://api.app.appservice.example" + "/iap/app/iaa/welfare/newComerRedPackage";
            Map<String, String> newcomerParams = ApiParams.buildSignedParams();
            // Sent only when the red-packet switch is on; QueryNewcomerPocketSuccess opens the
            // dialog for status 0.
            HttpManager.instance.get(newcomerUrl, newcomerParams, new MainNewcomerPocketCallback(presenter));
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        if (!d.k0(tabConfigs)) {
            // 按配置添加页面
            for (FeatureListBean.LaunchConfig.TabConfig tabConfig : tabConfigs) {
                // 首页
                if (tabConfig.getTag().equals("main")) {
                    // Tags are compared case-sensitively and an unmatched tag adds no page; "my"
                    // maps to EarnFragment here, while the default pair uses MyFragment.
                    fragments.add(new MainFragment());
                } else if (tabConfig.getTag().equals("drama")) {
                    // 原创剧场
                    fragments.add(new NewSelectedDramaFragment());
                } else if (tabConfig.getTag().equals("my")) {
                    // 我的
                    fragments.add(new EarnFragment());
                } else if (tabConfig.getTag().equals("recommend")) {
                    // 短剧推荐
                    fragments.add(new MainRecommendFragment());
                } else if (tabConfig.getTag().equals("favorite")) {
                    // 刷视频
                    fragments.add(new DpVideoFragment());
                } else if (tabConfig.getTag().equals("science")) {
                    // 科普新闻
                    fragments.add(new ScienceMainFragment());
                } else if (tabConfig.getTag().equals("sciencePic")) {
                    // 趣图集
                    fragments.add(new SciencePicFragment());
                } else if (tabConfig.getTag().equals("scienceMy")) {
                    // 科普-我的
                    fragments.add(new ScienceMyFragment());
                } else if (tabConfig.getTag().equals("about")) {
                    // 关于我们
                    fragments.add(new AboutFragment());
                } else if (tabConfig.getTag().equals("myFavorite")) {
                    // 追剧: 收藏和观看历史
                    fragments.add(new MyFavoriteFragment());
                } else if (tabConfig.getTag().equals("myDramaHome")) {
                    // 短剧广场
                    fragments.add(new MyDramaHomeFragment());
                }
            }
        } else {
            // 默认页面
            fragments.add(new MainFragment());
            // The default pair matches the two default menu items built below.
            fragments.add(new MyFragment());
        }

        // 设置pageAdapter
        fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        // 设置预加载页数
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The offscreen limit set just above, page count minus one, keeps every page loaded, e.g.
        // 3 neighbours for 4 pages.
        viewPager.setAdapter(fragmentAdapter);

        // 设置底部菜单
        List<FeatureListBean.LaunchConfig.TabConfig> featureList2 = tabConfigs;
        List<MainMenuBean> menuArray = new ArrayList<>();
        // With no configured tabs the menu mirrors the two default pages, the first one selected.
        if (d.k0(featureList2)) {
            // 设置默认选项
            menuArray.add(
                    new MainMenuBean(
                        R.mipmap.caidan,
                        R.mipmap.caidan_d,
                        R.string.tab_main,
                        true
                )
            );
            menuArray.add(
                    new MainMenuBean(
                        R.mipmap.wode,
                        R.mipmap.wode_d,
                        R.string.tab_my,
                        false
                )
            );
        } else {
            // 按配置添加菜单项
            for (FeatureListBean.LaunchConfig.TabConfig tabConfig : featureList2) {
                // Icons and name come from the tab config; every item starts unselected and then
                // only the first is selected.
                menuArray.add(
                        new MainMenuBean(
                            // 选中图标
                            tabConfig.getIconClick(),
                            // 默认图标
                            tabConfig.getIconDefault(),
                            // 名字
                            tabConfig.getName(),
                            false
                    )
                );
            }
            // 默认选择第一个
            menuArray.get(0).setSelect(true);
        }
        // This is the list handed to the adapter below and walked by selectTab.
        this.menuBeans = menuArray;

        // 单导航 隐藏
        if (!d.k0(tabConfigs) && tabConfigs.size() == 1) {
            // With exactly one configured tab the menu is hidden and no adapter is created.
            rvbottom.setVisibility(View.GONE);
        } else {
            guideAdapter = new MainGuideAdapter(R.layout.item_main_bottom, menuBeans);
            guideAdapter.setOnItemClickListener(this::onTabClick);
            // The span count equals the item count, so all items sit in one row.
            rvbottom.setLayoutManager(new GridLayoutManager(activity, menuBeans.size()));
            rvbottom.setAdapter(guideAdapter);
        }

        // 切换TAB
        int selectNum = getIntent().getIntExtra("selectNum", 0);
        // A web page's app:// link (WebActivityViewClient) names the tab from 1 as "turnpage".
        String turnpage = getIntent().getStringExtra("turnpage");
        if (turnpage != null) {
            // turnpage counts from 1, so "3" selects index 2 and overrides selectNum; a
            // non-numeric value makes parseInt throw.
            selectNum = Integer.parseInt(turnpage) - 1;
        }
        // Out-of-range indexes, including -1 from turnpage "0", are ignored and the first item
        // stays selected.
        if (selectNum >= 0 && selectNum < fragmentAdapter.getCount()) {
            // After the first layout, once the pages have their views and presenters.
            final int page = selectNum;
            viewPager.post(() -> selectTab(page));
        }
    }
}
