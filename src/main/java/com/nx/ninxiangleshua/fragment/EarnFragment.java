/*
 * Shows the earn page: a seven-day sign-in strip, a task list, coin and red-packet totals, and
 * buttons for withdrawal, calendar reminder and income proof. When the page becomes visible,
 * setUserVisibleHint logs a page view, runs initData once and asks the presenter for tasks.
 * GetTaskSuccess fills both lists and, while today's sign-in is not done, requests it; SignSuccess
 * then shows the reward dialog. Tapping a task either completes it through the presenter or plays
 * a reward video, and the adRewarded field is shared by every ad's callbacks. Clicks and analytics
 * leave the fragment as EventBus posts.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tools.r8.a;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.SettingActivity;
import com.nx.ninxiangleshua.activity.WebActivity;
import com.nx.ninxiangleshua.activity.WithdrawActivity;
import com.nx.ninxiangleshua.adapter.EarnSignInAdapter;
import com.nx.ninxiangleshua.adapter.EarnTaskAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.SignBean;
import com.nx.ninxiangleshua.entry.TaskBean;
import com.nx.ninxiangleshua.entry.TaskStimulateBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.entry.event.AddCalendarEvent;
import com.nx.ninxiangleshua.entry.event.ChangeMainPage;
import com.nx.ninxiangleshua.entry.event.CloseCalendarDialogEvent;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoBean;
import com.nx.ninxiangleshua.entry.event.ReportEvent;
import com.nx.ninxiangleshua.mvp.Contrant.EarnContract;
import com.nx.ninxiangleshua.mvp.presenter.EarnPresenter;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EarnContract.IV so that EarnPresenter can deliver its results here through
 * GetTaskSuccess, CompletedTaskSuccess, SignSuccess and HttpFailure.
 */
public class EarnFragment extends BaseFragment implements EarnContract.IV {

    @BindView(R.id.rv_sign)
    public RecyclerView mRvSign;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.tv_coins)
    public TextView mTvCoins;
    @BindView(R.id.tv_pocket)
    public TextView mTvPocket;
    @BindView(R.id.tv_to_withdraw)
    public TextView mTvWithDraw;
    @BindView(R.id.rv_task)
    public RecyclerView mRvTask;
    @BindView(R.id.tv_income)
    public TextView mTvIncome;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;

    /**
     * Created in initPresenter with this fragment as its view; used by task clicks,
     * GetTaskSuccess, CompletedTaskSuccess and setUserVisibleHint.
     */
    public EarnPresenter presenter;
    public EarnSignInAdapter signInAdapter;
    public EarnTaskAdapter taskAdapter;

    /**
     * Backing list of signInAdapter; GetTaskSuccess clears and refills this same instance rather
     * than replacing it.
     */
    public List<TaskBean.Sign.TaskRule> taskRules;
    /**
     * Only the starting list of taskAdapter, because setNewInstance later swaps in the response
     * list; that is why the click handler reads taskAdapter.getData() instead of this field.
     */
    public List<TaskBean.Task> taskList;

    /**
     * Both are built on the first showSignDialog call and reused afterwards.
     */
    public View signDialogView;
    public FullScreenDialog signDialog;

    /**
     * Last value passed to setUserVisibleHint; onResume does nothing unless it is true.
     */
    public boolean userVisible;

    /**
     * completeNum from the latest task response, as text, attached to the sign_show log; it stays
     * null until a response with sign rules is handled.
     */
    public String signCompleteNum;

    /**
     * One flag for all reward videos: reset to false before each showRewardVideo, set by
     * onRewarded and read in onRewardClose, so it reflects only the most recent ad.
     */
    public boolean adRewarded;

    /**
     * Time in milliseconds when the page was last shown; 0 means it was never shown, which
     * suppresses page_out.
     */
    public long pageStartTime;
    /**
     * Makes setUserVisibleHint call initData only on the first time the page is shown.
     */
    public boolean configLoaded;

    /**
     * Stays null unless initData parsed the ad config; while null, the withdraw button opens
     * WithdrawActivity without an ad.
     */
    public FeatureListBean.AdConfig.MoneyPageIcon moneyPageIcon;

    // 收益凭证链接
    public String incomeLink = "";

    public final String TAG = "EarnFragment";

    /**
     * Reads the JSON returned by d.R for key "FeatureBean" and extracts moneyPageIcon and
     * incomeLink from it.
     */
    @Override
    public void initData() {
        // 获取灰度信息
        String featureBean = d.R("FeatureBean", "");
        // With no config both fields keep their defaults: moneyPageIcon null and incomeLink empty.
        if (TextUtils.isEmpty(featureBean)) {
            return;
        }

        // 立即提现按钮展示推广位信息
        try {

            // The ad config's value is itself a JSON string, so it is parsed a second time into
            // AdConfig.Data.
            FeatureListBean featureListBean = d.F().fromJson(featureBean, FeatureListBean.class);
            String adConfig = featureListBean.getAdConfig().getValue();
            FeatureListBean.AdConfig.Data data = d.F()
                    .fromJson(adConfig, FeatureListBean.AdConfig.Data.class);

            moneyPageIcon = data.getMoneyPageIcon();
        } catch (Exception e) {
            LogUtil.log(TAG, e.getMessage());
        }

        // Separate try block, so a missing config object (null getter) or bad JSON in the ad part
        // does not stop the cash part; each failure only logs and leaves its own field unchanged.
        try {
            FeatureListBean featureListBean = d.F().fromJson(featureBean, FeatureListBean.class);
            String cashConfig = featureListBean.getCashConfig().getValue();
            FeatureListBean.CashConfig.Data data = d.F().fromJson(cashConfig, FeatureListBean.CashConfig.Data.class);
            // 跳转收益凭证
            incomeLink = data.getIncomeLinks();
        } catch (Exception e) {
            LogUtil.log(TAG, e.getMessage());
        }
    }

    @Override
    public void initPresenter() {
        presenter = new EarnPresenter(this);
    }

    @Override
    public void initView() {
        // The root's top padding is set to the number d.c0 returns for the context; the other
        // sides stay 0.
        int sH = d.c0(context);
        mClRoot.setPadding(0, sH, 0, 0);

        taskRules = new ArrayList<>();
        signInAdapter = new EarnSignInAdapter(R.layout.item_earn_sign_in, taskRules);
        mRvSign.setAdapter(signInAdapter);
        // Seven columns, one cell per day, matching the modulo 7 applied to completeNum in
        // GetTaskSuccess.
        mRvSign.setLayoutManager(new GridLayoutManager(context, 7));

        taskList = new ArrayList<>();
        taskAdapter = new EarnTaskAdapter(R.layout.item_earn_task, taskList);
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // completionStatus 1 claims the task through the presenter, and the result arrives
                // in CompletedTaskSuccess; 0 picks an action from taskCode; any other status does
                // nothing.
                if (taskAdapter.getData().get(position).getCompletionStatus() == 1) {
                    presenter.CompletedTask(a.I("https://api.backend.example", "/iap/app/iaa/welfare/completeTask"), ApiParams.buildActionParams(taskAdapter.getData().get(position).getTaskCode()));
                } else if (taskAdapter.getData().get(position).getCompletionStatus() == 0) {
                    // The checks are substring matches in order, so a code containing both
                    // "incentive_video" and "make_money" takes this branch.
                    if (taskAdapter.getData().get(position).getTaskCode().contains("incentive_video")) { // 看激励视频
                        adRewarded = false;
                        AdManager.getInstance().showRewardVideo(getActivity(), "赚钱页面", "CashPage", new AdManager.RewardCallback() {
                            @Override
                            public void onRewardClose(String eligibilityCode, String verificationCode) {
                                // The ReportEvent is posted only when onRewarded set the flag
                                // before the close; a close without a reward shows the
                                // claim-failure toast instead.
                                if (adRewarded) {
                                    EventBus.getDefault().post(new ReportEvent("incentive_video_not_reward"));
                                } else {
                                    ToastUtil.showToast("领取奖励失败");
                                }
                            }

                            @Override
                            public void onRewarded() {
                                adRewarded = true;
                            }

                            @Override
                            public void onFailure() {
                                ToastUtil.showToast("领取奖励失败");
                            }
                        }, false);
                    } else if (taskAdapter.getData().get(position).getTaskCode().contains("make_money")) { // 金币任务广告
                        adRewarded = false;
                        AdManager.getInstance().showRewardVideo(getActivity(), "赚钱页面", "CashPage", new AdManager.RewardCallback() {
                            @Override
                            public void onRewardClose(String eligibilityCode, String verificationCode) {
                                if (adRewarded) {
                                    // Unlike the video task, this report carries the eligibility
                                    // and verification codes handed to onRewardClose.
                                    EventBus.getDefault().post(new ReportEvent("make_money", eligibilityCode, verificationCode));
                                } else {
                                    ToastUtil.showToast("领取奖励失败");
                                }
                            }

                            @Override
                            public void onRewarded() {
                                adRewarded = true;
                            }

                            @Override
                            public void onFailure() {
                                ToastUtil.showToast("领取奖励失败");
                            }
                        }, false);
                    } else {
                        // A status-0 task with any other code only posts ChangeMainPage(0) to
                        // EventBus subscribers.
                        EventBus.getDefault().post(new ChangeMainPage(0));
                    }
                }

            }
        });

        mRvTask.setAdapter(taskAdapter);
        mRvTask.setLayoutManager(new LinearLayoutManager(context));

        mTvWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before any ad, whether or not an ad is configured.
                LogBean log = new LogBean("to_cash_click");
                log.setScene("赚钱页面立即提现按钮");
                EventBus.getDefault().post(log);

                // 点击立即提现上报推广位广告展示
                // 如果没有配置推广位规则直接跳转提现
                if (moneyPageIcon != null) {

                    // Uses the configured ad id, name and probability; both close and failure open
                    // WithdrawActivity, so the ad's outcome never blocks the withdrawal screen.
                    AdManager.getInstance()
                            .requestFullScreenAd(getActivity(),
                                    moneyPageIcon.getAdid(), moneyPageIcon.getAdname(),
                                    "赚钱页面", "CashPage", moneyPageIcon.getProbability(), new AdManager.FullScreenCallback() {

                                        @Override
                                        public void onAdClose() {
                                            startActivity(WithdrawActivity.class);
                                        }

                                        @Override
                                        public void onFailure() {
                                            startActivity(WithdrawActivity.class);
                                        }
                                    });
                } else {
                    startActivity(WithdrawActivity.class);
                }

            }
        });

        // 长按头像锚点设置
        mIvHead.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(SettingActivity.class);
                return false;
            }
        });

        // 签到提醒: MainActivity 在日历里添加提醒
        rootView.findViewById(R.id.tv_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddCalendarEvent());
            }
        });

        // 跳转收益凭证H5
        mTvIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the cash config gave no link, the click does nothing.
                if (!TextUtils.isEmpty(incomeLink)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", incomeLink);
                    startActivity(WebActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn;
    }

    @Override
    public void GetTaskSuccess(TaskBean data) {
        if (data.getSign() != null) {
            // The strip is rebuilt only when d.k0 returns false for the rule list; otherwise the
            // previous strip stays on screen.
            if (!d.k0(data.getSign().getTaskRule())) {
                taskRules.clear();
                signCompleteNum = String.valueOf(data.getSign().getCompleteNum());
                // 根据连续签到天数标注
                for (int i = 0; i < data.getSign().getTaskRule().size(); i++) {
                    // Worked example: completeNum 9 gives 9 % 7 = 2, so indices 0 and 1 are marked
                    // received with "已领" ("received"), and the rest read "(i+1)天", for example
                    // index 4 reads "5天". completeNum 7 gives 0, so nothing is marked. The
                    // response's rule objects are changed in place before they are added.
                    if (i < (data.getSign().getCompleteNum() % 7)) {
                        data.getSign().getTaskRule().get(i).setHasReceive(true);
                        data.getSign().getTaskRule().get(i).setTips("已领");
                    } else {
                        data.getSign().getTaskRule().get(i).setTips((i + 1) + "天");
                    }
                    // This compares the remainder within the week with the index. For completeNum 3
                    // or 10, index 3 becomes "明天".
                    if (data.getSign().getCompleteNum() % 7 > 0 && data.getSign().getCompleteNum() % 7 == i) {
                        data.getSign().getTaskRule().get(i).setTips("明天");
                    }
                    taskRules.add(data.getSign().getTaskRule().get(i));
                }
                signInAdapter.setList(taskRules);
            }
        }
        if (data.getSign() != null) {
            // The task list is also guarded by getSign() being non-null, so a response without
            // sign data leaves the task list unchanged.
            if (!d.k0(data.getTask())) {
                taskAdapter.setNewInstance(data.getTask());
            }
        }

        // Every task refresh, including the one after CompletedTaskSuccess, asks for sign-in again
        // as long as the server reports today incomplete; the reply goes to SignSuccess.
        if (data.getSign() != null && !data.getSign().isCompleteToday()) {
            presenter.Sign(a.I("https://api.backend.example", "/iap/app/iaa/welfare/sign"), ApiParams.buildSignedParams());
        }
    }

    @Override
    public void CompletedTaskSuccess(TaskStimulateBean data) {
        UserInfoBean userInfoBean = d.f0();
        LogBean log = new LogBean("coin_change");
        log.setScene("完成任务");
        log.setBrowser(userInfoBean.getRedPackTotal());
        log.setResult(userInfoBean.getGoldCoinTotal());
        // getRewardMethod() must be non-null, because equals is called on it.
        if (data.getRewardMethod().equals("gold")) {
            log.setBrowser_version(userInfoBean.getRedPackTotal());
        } else {
            log.setResult(userInfoBean.getGoldCoinTotal());
        }
        EventBus.getDefault().post(log);

        presenter.GetTask(a.I("https://api.backend.example", "/iap/app/iaa/welfare/taskList"), ApiParams.buildSignedParams());

        AlertDialogUtil.SingletonHolder.INSTANCE.showStimulateDialog(getActivity(), data.getRewardMethod(), data.getRewardValue(),
                new AlertDialogUtil.ActionCallback() {
                    @Override
                    public void onAction() {

                    }
                }, new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
    }

    @Override
    public void HttpFailure(String errorMessage) {
        // The presenter's error text is shown to the user unchanged.
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void SignSuccess(SignBean data) {
        // "gold" selects type 0 (gold background and coin icon); any other type selects 1
        // (red-packet style). getType() must be non-null.
        if (data.getType().equals("gold")) {
            showSignDialog(0, data.getValue());
        } else {
            showSignDialog(1, data.getValue());
        }
    }

    /**
     * Shows the sign-reward dialog. The view and dialog are built only on the first call, so
     * listeners are applied then and later calls reuse that same view. Type and value are applied
     * on every call.
     */
    public final void showSignDialog(int type, String value) {
        if (signDialog == null) {
            signDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_reward, null);
            ImageView ivClose = signDialogView.findViewById(R.id.iv_close);
            TextView tvConfirm = signDialogView.findViewById(R.id.tv_confirm);

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Confirm and close run the same reward-video flow and differ only in the
                    // logged result ("开心收下" versus "关闭"). The flow ends by posting
                    // RefreshUserInfoBean, except when onRewarded fired, in which case a
                    // ReportEvent is posted.
                    signDialog.dismiss();
                    adRewarded = false;
                    LogBean log = new LogBean("sign_click");
                    log.setResult("开心收下");
                    EventBus.getDefault().post(log);

                    AdManager.getInstance().showRewardVideo(getActivity(), "赚钱页面", "CashPage", new AdManager.RewardCallback() {
                        @Override
                        public void onRewardClose(String eligibilityCode, String verificationCode) {
                            if (adRewarded) {
                                EventBus.getDefault().post(new ReportEvent("incentive_video_not_reward"));
                            } else {
                                EventBus.getDefault().post(new RefreshUserInfoBean());
                            }
                        }

                        @Override
                        public void onRewarded() {
                            adRewarded = true;
                        }

                        @Override
                        public void onFailure() {
                            EventBus.getDefault().post(new RefreshUserInfoBean());
                        }
                    }, false);
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    signDialog.dismiss();
                    adRewarded = false;
                    LogBean log = new LogBean("sign_click");
                    log.setResult("关闭");
                    EventBus.getDefault().post(log);

                    AdManager.getInstance().showRewardVideo(getActivity(), "赚钱页面", "CashPage", new AdManager.RewardCallback() {
                        @Override
                        public void onRewardClose(String eligibilityCode, String verificationCode) {
                            if (adRewarded) {
                                EventBus.getDefault().post(new ReportEvent("incentive_video_not_reward"));
                            } else {
                                EventBus.getDefault().post(new RefreshUserInfoBean());
                            }
                        }

                        @Override
                        public void onRewarded() {
                            adRewarded = true;
                        }

                        @Override
                        public void onFailure() {
                            EventBus.getDefault().post(new RefreshUserInfoBean());
                        }
                    }, false);
                }
            });
            // The listeners read the signDialog field only when clicked, and it is assigned here
            // before the dialog can be shown.
            signDialog = new FullScreenDialog(context);
        }
        // Looked up on every call because their look depends on this call's type.
        LinearLayout llReward = signDialogView.findViewById(R.id.ll_reward);
        ImageView ivCoin = signDialogView.findViewById(R.id.iv_coins);
        TextView tvCoins = signDialogView.findViewById(R.id.tv_sign_award);

        if (type == 0) {
            llReward.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_dialog_gold));
            ivCoin.setImageResource(R.mipmap.ic_sign_gold);
        } else {
            llReward.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_dialog_red));
            ivCoin.setImageResource(R.mipmap.ic_sign_red_packet);
        }

        // The value is shown with a leading plus, so "50" becomes "+50".
        tvCoins.setText("+" + value);

        Window window = signDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent); //设置对话框背景为透明
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1);
        window.setWindowAnimations(R.style.sign_dialog_animation);
        // Non-cancelable, so back and outside touches do not dismiss it; only the confirm and
        // close buttons do.
        signDialog.setCancelable(false);
        signDialog.show();
        window.setContentView(signDialogView);

        LogBean log = new LogBean("sign_show");
        // The sign_show log is passed to a.x0 together with signCompleteNum.
        a.x0(log, signCompleteNum, log);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseCalendarDialog(CloseCalendarDialogEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume while the page is visible restarts the stay timer.
        if (userVisible) {

            pageStartTime = System.currentTimeMillis();
            // 跳转到赚钱页面的来源事件不与当前相同时，上报事件
            if (!MvpApplication.instance.sourceTag.equals("CashPage")) {
                // 页面浏览
                LogBean log = new LogBean("page_view");
                log.setPage_id("CashPage");
                log.setPage_title("赚钱页面");
                log.setReferer(MvpApplication.instance.extraInfo);
                log.setResult(MvpApplication.instance.sourceTag);
                // 判断是否为当天打开
                String appTime = d.R("appInstallTime", "");
                // The install-time string from d.R is compared with the string d.d0 returns,
                // choosing the label "当天" ("same day") or "非当天" ("not same day").
                if (appTime.equals(d.d0())) {
                    a.x0(log, "当天", log);
                } else {
                    a.x0(log, "非当天", log);
                }
                // Marks this page as the source, so later resumes skip the page_view until another
                // page changes it.
                MvpApplication.instance.sourceTag = "CashPage";
                MvpApplication.instance.extraInfo = "赚钱页面";
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onResume, which logs only while this is true.
        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            // Unlike onResume, a page_view is built here every time the page becomes visible,
            // without the sourceTag check.
            pageStartTime = System.currentTimeMillis();
            // 页面浏览
            LogBean log = new LogBean("page_view");
            log.setPage_id("CashPage");
            log.setPage_title("赚钱页面");
            log.setReferer(MvpApplication.instance.extraInfo);
            log.setResult(MvpApplication.instance.sourceTag);
            // 判断是否为当天打开
            String appTime = d.R("appInstallTime", "");
            if (appTime.equals(d.d0())) {
                a.x0(log, "当天", log);
            } else {
                a.x0(log, "非当天", log);
            }
            MvpApplication.instance.sourceTag = "CashPage";
            MvpApplication.instance.extraInfo = "赚钱页面";

            if (!configLoaded) {
                configLoaded = true;
                initData();
            }

            // The task list is requested on every show, not only the first.
            presenter.GetTask(a.I("https://api.backend.example", "/iap/app/iaa/welfare/taskList"), ApiParams.buildSignedParams());

            // 初始化用户信息
            UserInfoBean userInfoBean = d.f0();
            // The totals come from the UserInfoBean that d.f0 returns at show time and are not
            // refreshed while the page stays visible.
            mTvPocket.setText(userInfoBean.getRedPackTotalValue());
            mTvCoins.setText(userInfoBean.getGoldCoinTotal());

        } else {

            // 页面退出事件
            LogBean log = new LogBean("page_out");
            log.setPage_id("CashPage");
            log.setPage_title("赚钱页面");
            // page_out reads channelId and pageTag, whereas page_view reads extraInfo and
            // sourceTag.
            log.setReferer(MvpApplication.instance.channelId);
            log.setResult(MvpApplication.instance.pageTag);
            // The stay time is in milliseconds since pageStartTime. If the page was never shown,
            // pageStartTime is still 0 and no page_out is posted.
            log.setElement_name(String.valueOf(System.currentTimeMillis() - pageStartTime));
            if (pageStartTime != 0) {
                EventBus.getDefault().post(log);
            }
            // pageTag and channelId are updated only while MvpApplication's startedActivityCount
            // is non-zero.
            if (MvpApplication.instance.startedActivityCount != 0) {
                MvpApplication.instance.pageTag = "CashPage";
                MvpApplication.instance.channelId = "赚钱页面";
            }
        }

    }

}
