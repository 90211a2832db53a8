/*
 * Shows the user's coin and red-packet balances, lists the redemption tiers for each, and
 * withdraws a chosen tier through WeChat or Alipay. initData wires up the views and applies the
 * channel switches and rules from the stored "FeatureBean" string, and initListener asks
 * WithdrawPresenter for the tier data. The presenter answers through the WithdrawContract.IV
 * callbacks: tier data fills the two adapters and the two condition panels, while withdraw, bind
 * and report results post LogBean events on EventBus, show dialogs and refresh the balances. A
 * withdraw click runs its checks in order: first the tier's unmet condition, then a bound account
 * for the chosen channel, then the daily quota, and only after those the redemption request. The
 * fields isRedPacket, redemptionText and isWechatBinding are set by the latest withdraw or bind
 * step and read back by the result callbacks that follow.
 */
package com.nx.ninxiangleshua.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.OpenAuthTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.WithdrawCoinsAdapter;
import com.nx.ninxiangleshua.adapter.WithdrawPocketAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.GetAliPayBean;
import com.nx.ninxiangleshua.entry.GetWechatBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.entry.WithdrawBean;
import com.nx.ninxiangleshua.entry.event.BindWechatSuccessEvent;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoBean;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoSuccessEvent;
import com.nx.ninxiangleshua.mvp.Contrant.WithdrawContract;
import com.nx.ninxiangleshua.mvp.presenter.WithdrawPresenter;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.DialogDismissListener;
import com.nx.ninxiangleshua.ui.DismissAndRunClickListener;
import com.nx.ninxiangleshua.ui.ToastConfirmClickListener;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.SoundPlayer;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports each request's outcome back through the IV methods below, so each result
 * handler runs only as a reply to one of the presenter calls made in this class.
 */
public class WithdrawActivity extends BaseActivity implements WithdrawContract.IV {

    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    @BindView(R.id.tv_coins_number)
    public TextView mTvCoinsNumber;
    @BindView(R.id.tv_coins_price)
    public TextView mTvCoinsPrice;
    @BindView(R.id.tv_withdraw_pocket_number)
    public TextView mTvWithdrawPocketNumber;
    @BindView(R.id.tv_pocket_price)
    public TextView mTvPocketPrice;
    @BindView(R.id.rv_coins_data)
    public RecyclerView mRvCoinsData;
    @BindView(R.id.tv_coins_withdraw)
    public TextView mTvCoinsWithdraw;
    @BindView(R.id.tv_condition)
    public TextView mTvCondition;
    @BindView(R.id.ll_coins_condition)
    public LinearLayout llCoinsCondition;

    @BindView(R.id.ll_pocket_condition)
    public LinearLayout llPocketCondition;
    @BindView(R.id.tv_pocket_withdraw)
    public TextView mTvPocketWithdraw;
    @BindView(R.id.rv_pocket_data)
    public RecyclerView mRvPocketData;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    @BindView(R.id.tv_schedule)
    public TextView mTvSchedule;
    @BindView(R.id.tv_coins_progress)
    public TextView mTvCoinsProgress;
    @BindView(R.id.pg_coins)
    public ProgressBar mPgCoins;
    @BindView(R.id.tv_pocket_condition)
    public TextView mTvPocketCondition;
    @BindView(R.id.tv_pocket_schedule)
    public TextView mTvPocketSchedule;
    @BindView(R.id.tv_pocket_progress)
    public TextView mTvPocketProgress;
    @BindView(R.id.pg_pocket)
    public ProgressBar mPgPocket;
    @BindView(R.id.iv_withdraw_coins_wechat)
    public ImageView mIvWithdrawCoinsWechat;
    @BindView(R.id.ll_withdraw_coins_wechat)
    public LinearLayout mLlWithdrawCoinsWechat;
    @BindView(R.id.iv_withdraw_coins_ali)
    public ImageView mIvWithdrawCoinsAli;
    @BindView(R.id.ll_withdraw_coins_ali)
    public LinearLayout mLlWithdrawCoinsAli;
    @BindView(R.id.iv_withdraw_pocket_wechat)
    public ImageView mIvWithdrawPocketWechat;
    @BindView(R.id.ll_withdraw_pocket_wechat)
    public LinearLayout mLlWithdrawPocketWechat;
    @BindView(R.id.iv_withdraw_pocket_ali)
    public ImageView mIvWithdrawPocketAli;
    @BindView(R.id.ll_withdraw_pocket_ali)
    public LinearLayout mLlWithdrawPocketAli;
    @BindView(R.id.tv_withdraw_record)
    public TextView mTvWithdrawRecord;
    /**
     * Set in onResume and read in onStop, where the difference in milliseconds is logged as the
     * page's stay time.
     */
    public long startTime;
    /**
     * 金币
     */
    public boolean coinsConditionPending = true;
    /**
     * True sends coin withdrawals to WeChat (channel "1") and false to Alipay (channel "0"). The
     * channel switches in initData set it first, and the two coin channel icons then flip it. The
     * coin gate flag declared above it starts true and is set by updateCoinsCondition: true lets
     * the withdraw button continue, and false opens the unmet-condition dialog instead.
     */
    public boolean isCoinsWechat = false;
    public WithdrawCoinsAdapter coinsAdapter;
    /**
     * GetWithdrawDataSuccess replaces this list with the server's list and hands it to
     * coinsAdapter with setNewInstance. The empty list assigned here is only what the adapter
     * holds before the first response.
     */
    public List<WithdrawBean.GoldRedemption> goldRedemptions = new ArrayList<>();
    /**
     * Starts at 0 and is kept across refreshes, so a reload reselects the same position. Every use
     * checks it against the adapter size first, because a new list can be shorter.
     */
    public int coinsSelectedIndex;

    /**
     * 红包
     */
    public boolean pocketConditionPending = true;
    public WithdrawPocketAdapter pocketAdapter;
    public List<WithdrawBean.RedPacketRedemption> redPacketRedemptions = new ArrayList<>();
    public boolean isPocketWechat = false;
    /**
     * Same role as coinsSelectedIndex, for the red-packet grid.
     */
    public int pocketSelectedIndex;
    /**
     * The unmet-condition dialog built by showUncashDialog. It is dismissed whenever fresh tier
     * data or a report result arrives, because its progress numbers would be stale by then.
     */
    public FullScreenDialog conditionDialog;
    public View conditionView;
    /**
     * bindView is kept after the dialog is shown so that BindAccountSuccess can rewrite its texts
     * in place instead of opening a new dialog.
     */
    public FullScreenDialog bindDialog;
    public View bindView;
    public FullScreenDialog successDialog;
    public View successView;
    /**
     * Stays null when the "FeatureBean" string is empty or its cash config fails to decode. In
     * that case the channel-switch block in initData is skipped.
     */
    public FeatureListBean.CashConfig.Data cashConfig;
    /**
     * Each entry becomes one paragraph of the rule text in initData. When it is null or empty the
     * rule view is set to an empty string.
     */
    public List<String> cashRules;
    public WithdrawPresenter presenter;
    /**
     * Chooses the WeChat or Alipay success layout in WithdrawSuccess. Withdraw clicks set it from
     * the chosen channel, and the Alipay and WeChat data callbacks overwrite it.
     */
    public boolean isWechatBinding;
    /**
     * The selected tier's display text, stored just before a withdraw request. The success dialog
     * shows it, the logs pass it through d.u0 as pay_amount, and the binding and uncash logs
     * include it.
     */
    public String redemptionText;
    /**
     * Tells the withdraw result logs whether the last request was for a red packet ("红包") or for
     * coins ("金币").
     */
    public boolean isRedPacket;
    public boolean hasPendingReward;
    /**
     * Set from the ad config's short-video entry. The withdraw record button plays it before
     * opening the record list when it has a non-empty ad id.
     */
    public FeatureListBean.AdConfig.CommonFullScreenAd fullScreenAd;

    /**
     * Every request in this class goes through this presenter, which is built with the activity
     * itself as its view.
     */
    @Override
    public void initView() {
        presenter = new WithdrawPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    /**
     * Binds the back button, balances, the two tier grids with their withdraw buttons and channel
     * icons, the record button and the rule text. The configuration is read once, so a changed
     * "FeatureBean" value only takes effect the next time the activity sets up.
     */
    @Override
    public void initData() {
        int statusBarHeight = d.c0(activity);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // These first balances come from the user info returned by d.f0(). GetUserInfoSuccess
        // later animates them and overwrites them with the server values.
        UserInfoBean userInfoBean = d.f0();
        mTvCoinsNumber.setText(userInfoBean.getGoldCoinTotal());
        mTvCoinsPrice.setText(userInfoBean.getGoldCoinTotalValue() + "元");
        mTvWithdrawPocketNumber.setText(userInfoBean.getRedPackTotal());
        mTvPocketPrice.setText(userInfoBean.getRedPackTotalValue() + "元");
        // The grid gets three columns. Its backing list is swapped by GetWithdrawDataSuccess,
        // which is why the click handlers always read coinsAdapter.getData() and never
        // goldRedemptions.
        coinsAdapter = new WithdrawCoinsAdapter(R.layout.item_withdraw, goldRedemptions);
        mRvCoinsData.setAdapter(coinsAdapter);
        mRvCoinsData.setLayoutManager(new GridLayoutManager(activity, 3));
        // Clears every tier's select flag except the tapped one, remembers the index and
        // recomputes the condition panel. notifyDataSetChanged redraws all rows because any of
        // them may have changed its flag.
        coinsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < coinsAdapter.getData().size(); i++) {
                    coinsAdapter.getData().get(i).setSelect(i == position);
                }
                coinsSelectedIndex = position;
                updateCoinsCondition(position);
                coinsAdapter.notifyDataSetChanged();
            }
        });
        // The checks run in a fixed order, and each failure stops the click. A bad index or empty
        // list does nothing. An unmet condition opens the uncash dialog. A missing account for the
        // chosen channel opens the bind dialog. A quota flag other than 1 shows the "daily 30
        // slots are full" toast. For example, with WeChat chosen and an empty WeChat account, the
        // bind dialog opens with isWechat true and no request is sent.
        mTvCoinsWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards every get(coinsSelectedIndex) below. It also covers the time before the
                // first data arrives, when the gate flag is still at its initial true.
                if (d.k0(coinsAdapter.getData()) || coinsSelectedIndex >= coinsAdapter.getData().size()) return;
                if (!coinsConditionPending) {
                    showUncashDialog(WithdrawActivity.this, 0);
                } else {
                    // The account fields are read again from d.f0() on each click, so an account
                    // bound after the page opened is seen by the next tap.
                    UserInfoBean userInfoBean = d.f0();
                    if (isCoinsWechat && TextUtils.isEmpty(userInfoBean.getWechatAccount())) {
                        showBindDialog(WithdrawActivity.this, true);
                        return;
                    }
                    if (!isCoinsWechat && TextUtils.isEmpty(userInfoBean.getAliAccount())) {
                        showBindDialog(WithdrawActivity.this, false);
                        return;
                    }
                    // A getRedemptionAllow value of 1 is the only one that lets a request through.
                    // Any other value shows the quota toast.
                    if (coinsAdapter.getData().get(coinsSelectedIndex).getRedemptionAllow() != 1) {
                        ToastUtil.showToast("每天30个名额，今日名额已满");
                        return;
                    }
                    // These three fields must be set before the request, because WithdrawSuccess
                    // and WithdrawFailure read them to pick the dialog layout and to fill the
                    // logs.
                    isWechatBinding = isCoinsWechat;
                    isRedPacket = false;
                    redemptionText = coinsAdapter.getData().get(coinsSelectedIndex).getRedemptionText();
                    String api = "https://api.rewards.example" + "/iap/app/iaa/welfare/redemption";
                    // The arguments are the tier's redemption code, the channel ("1" for WeChat,
                    // "0" for Alipay) and the kind ("0" for coins). The red-packet button passes
                    // "1" as the kind.
                    Map<String, String> ps = ApiParams.buildRedeemParams(coinsAdapter.getData().get(coinsSelectedIndex).getRedemptionCode(), isCoinsWechat ? "1" : "0", "0");
                    presenter.Withdraw(api, ps);
                }
            }
        });
        mIvWithdrawCoinsWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCoinsWechat = true;
                mIvWithdrawCoinsWechat.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawCoinsAli.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
            }
        });
        mIvWithdrawCoinsAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCoinsWechat = false;
                mIvWithdrawCoinsWechat.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
                mIvWithdrawCoinsAli.setImageResource(R.mipmap.ic_withdraw_channel_selected);
            }
        });
        // The stored feature string is decoded twice, once in each try block, so a failure in the
        // cash config cannot keep the ad config from loading, nor the reverse. Each section's
        // value string is decoded a second time into its own Data class. Any failure leaves the
        // related field null.
        String getFeature = d.R("FeatureBean", "");
        if (!TextUtils.isEmpty(getFeature)) {
            try {
                FeatureListBean bean = d.F().fromJson(getFeature, FeatureListBean.class);
                FeatureListBean.CashConfig onBean = bean.getCashConfig();
                cashConfig = d.F().fromJson(onBean.getValue(), FeatureListBean.CashConfig.Data.class);
                cashRules = cashConfig.getCashRule();
            } catch (Exception e) {

            }
            try {
                FeatureListBean bean = d.F().fromJson(getFeature, FeatureListBean.class);
                FeatureListBean.AdConfig onBean = bean.getAdConfig();
                FeatureListBean.AdConfig.Data upTopBean = d.F().fromJson(onBean.getValue(), FeatureListBean.AdConfig.Data.class);
                fullScreenAd = upTopBean.getShortVideoCash();
            } catch (Exception e) {

            }

        }
        // With both switches on, both channels show and WeChat is preselected. With only Alipay
        // on, the WeChat rows are hidden. With only WeChat on, the Alipay rows are hidden. With
        // neither switch on, or with no config, no branch runs: the rows keep their layout
        // visibility and both flags stay false, which means Alipay.
        if (cashConfig != null) {
            if (cashConfig.isAlipaySwitch() && cashConfig.isWeChatPaySwitch()) {
                mLlWithdrawPocketWechat.setVisibility(View.VISIBLE);
                mLlWithdrawCoinsWechat.setVisibility(View.VISIBLE);
                mLlWithdrawPocketAli.setVisibility(View.VISIBLE);
                mLlWithdrawCoinsAli.setVisibility(View.VISIBLE);
                isCoinsWechat = true;
                isPocketWechat = true;
                // The chosen channel's icon always gets ic_withdraw_channel_selected and the other
                // gets ic_withdraw_channel_unselected. The click handlers below keep that pairing.
                mIvWithdrawCoinsWechat.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawPocketWechat.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawCoinsAli.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
                mIvWithdrawPocketAli.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
            } else if (cashConfig.isAlipaySwitch() && !cashConfig.isWeChatPaySwitch()) {
                mLlWithdrawPocketWechat.setVisibility(View.GONE);
                mLlWithdrawCoinsWechat.setVisibility(View.GONE);
                mLlWithdrawPocketAli.setVisibility(View.VISIBLE);
                mLlWithdrawCoinsAli.setVisibility(View.VISIBLE);
                isCoinsWechat = false;
                isPocketWechat = false;
                mIvWithdrawCoinsWechat.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
                mIvWithdrawPocketWechat.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
                mIvWithdrawCoinsAli.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawPocketAli.setImageResource(R.mipmap.ic_withdraw_channel_selected);
            } else if (!cashConfig.isAlipaySwitch() && cashConfig.isWeChatPaySwitch()) {
                mLlWithdrawPocketWechat.setVisibility(View.VISIBLE);
                mLlWithdrawCoinsWechat.setVisibility(View.VISIBLE);
                mLlWithdrawPocketAli.setVisibility(View.GONE);
                mLlWithdrawCoinsAli.setVisibility(View.GONE);
                isCoinsWechat = true;
                isPocketWechat = true;
                mIvWithdrawCoinsWechat.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawPocketWechat.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawCoinsAli.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
                mIvWithdrawPocketAli.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
            }
        }
        //红包
        pocketAdapter = new WithdrawPocketAdapter(R.layout.item_withdraw, redPacketRedemptions);
        mRvPocketData.setAdapter(pocketAdapter);
        mRvPocketData.setLayoutManager(new GridLayoutManager(activity, 3));
        pocketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < pocketAdapter.getData().size(); i++) {
                    pocketAdapter.getData().get(i).setSelect(i == position);
                }
                pocketSelectedIndex = position;
                updatePocketCondition(position);
                pocketAdapter.notifyDataSetChanged();
            }
        });
        // Runs the same check order as the coin button. It passes type 1 to the uncash dialog, and
        // a failure there means the red-packet condition.
        mTvPocketWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (d.k0(pocketAdapter.getData()) || pocketSelectedIndex >= pocketAdapter.getData().size()) return;
                if (!pocketConditionPending) {
                    showUncashDialog(WithdrawActivity.this, 1);
                } else {
                    UserInfoBean userInfoBean = d.f0();
                    if (isPocketWechat && TextUtils.isEmpty(userInfoBean.getWechatAccount())) {
                        showBindDialog(WithdrawActivity.this, true);
                        return;
                    }
                    if (!isPocketWechat && TextUtils.isEmpty(userInfoBean.getAliAccount())) {
                        showBindDialog(WithdrawActivity.this, false);
                        return;
                    }
                    if (pocketAdapter.getData().get(pocketSelectedIndex).getRedemptionAllow() != 1) {
                        ToastUtil.showToast("每天30个名额，今日名额已满");
                        return;
                    }
                    isWechatBinding = isPocketWechat;
                    isRedPacket = true;
                    redemptionText = pocketAdapter.getData().get(pocketSelectedIndex).getRedemptionText();
                    String api = "https://api.rewards.example" + "/iap/app/iaa/welfare/redemption";
                    // The last argument "1" marks the request as a red-packet redemption.
                    // isRedPacket was set to true above, so the result logs say "红包".
                    Map<String, String> ps = ApiParams.buildRedeemParams(pocketAdapter.getData().get(pocketSelectedIndex).getRedemptionCode(), isPocketWechat ? "1" : "0", "1");
                    presenter.Withdraw(api, ps);
                }
            }
        });
        mIvWithdrawPocketWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPocketWechat = true;
                mIvWithdrawPocketWechat.setImageResource(R.mipmap.ic_withdraw_channel_selected);
                mIvWithdrawPocketAli.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
            }
        });
        mIvWithdrawPocketAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPocketWechat = false;
                mIvWithdrawPocketWechat.setImageResource(R.mipmap.ic_withdraw_channel_unselected);
                mIvWithdrawPocketAli.setImageResource(R.mipmap.ic_withdraw_channel_selected);
            }
        });
        // Both paths end in WithdrawListActivity. When an ad id is configured, the list opens only
        // after the ad fails or is closed. The probability value is passed to AdManager as it is.
        mTvWithdrawRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullScreenAd != null && !TextUtils.isEmpty(fullScreenAd.getAdid())) {
                    AdManager.getInstance().requestFullScreenAd(WithdrawActivity.this, fullScreenAd.getAdid(), fullScreenAd.getAdname(), "首页", "HomePage", fullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                        @Override
                        public void onFailure() {
                            startActivity(WithdrawListActivity.class);
                        }

                        @Override
                        public void onAdClose() {
                            startActivity(WithdrawListActivity.class);
                        }
                    });
                } else {
                    startActivity(WithdrawListActivity.class);
                }
            }
        });
        // Joins the rules with a blank line after each. For example, ["A", "B"] becomes
        // "A\n\nB\n\n".
        StringBuilder stringBuilder = new StringBuilder();
        if (!d.k0(cashRules)) {
            for (String rul : cashRules) {
                stringBuilder.append(rul).append("\n\n");
            }
        }
        mTvRule.setText(stringBuilder.toString());
    }

    /**
     * startTime is reset on every resume, so a page_out logged in onStop measures only the latest
     * visible period.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        // page_view is logged only when sourceTag is not already "AccountPage". The referer is the
        // previous extraInfo, read before it is overwritten below, so moving these two lines would
        // make the page log itself as its own source.
        if (!MvpApplication.getInstance().sourceTag.equals("AccountPage")) {
            LogBean logInfo = new LogBean("page_view");
            logInfo.setPage_id("AccountPage");
            logInfo.setPage_title("提现页面");
            logInfo.setReferer(MvpApplication.getInstance().extraInfo);
            logInfo.setResult(MvpApplication.getInstance().sourceTag);
            // The scene is "当天" when the stored appInstallTime equals d.d0(), and "非当天" otherwise.
            // The same test appears in each log of this class that carries a day scene.
            logInfo.setScene(d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天");
            MvpApplication.getInstance().extraInfo = "提现页面";
            MvpApplication.getInstance().sourceTag = "AccountPage";
            EventBus.getDefault().post(logInfo);
        }
    }

    /**
     * Logs page_out with the stay time. pageTag and channelId are set to this page only when
     * startedActivityCount is not 0.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogBean logInfo = new LogBean("page_out");
        logInfo.setPage_id("AccountPage");
        logInfo.setPage_title("提现页面");
        logInfo.setReferer(MvpApplication.getInstance().channelId);
        logInfo.setResult(MvpApplication.getInstance().pageTag);
        // Holds the elapsed milliseconds as text. For example, startTime 10000 and a stop at 13500
        // give "3500".
        logInfo.setElement_name(String.valueOf(System.currentTimeMillis() - startTime));
        EventBus.getDefault().post(logInfo);
        if (MvpApplication.getInstance().startedActivityCount != 0) {
            MvpApplication.getInstance().pageTag = "AccountPage";
            MvpApplication.getInstance().channelId = "提现页面";
        }

    }

    /**
     * Requests the tier data, which arrives in GetWithdrawDataSuccess. ReportActionSuccess calls
     * this again to reload the tiers after a reward.
     */
    @Override
    public void initListener() {
        String api = "https://api.rewards.example" + "/iap/app/iaa/redemption/redemptionInfo";
        Map<String, String> ps = ApiParams.buildSignedParams();
        presenter.GetWithdrawData(api, ps);
    }

    /**
     * Goes through the selected tier's conditions in order. A met one (actionNum <= num) is
     * remembered and skipped. The first unmet one fills the text, schedule and progress bar, shows
     * the panel, sets the gate flag to false and stops the loop. For example, the list [(need 3,
     * done 5), (need 10, done 4)] ends with "已完成:4", progress 4/10 and the gate closed.
     */
    public final void updateCoinsCondition(int position) {
        if (position >= coinsAdapter.getData().size()) return;
        // The gate is reopened before the scan so that choosing a fully met tier after an unmet
        // one lets the withdraw button through again.
        coinsConditionPending = true;
        WithdrawBean.GoldRedemption.RedemptionConditions completeItem = null;
        for (WithdrawBean.GoldRedemption.RedemptionConditions item : coinsAdapter.getData().get(position).redemptionConditions) {
            // A condition code with none of the three prefixes leaves the condition text as it
            // was, but its schedule and progress are still shown.
            if (item.getActionNum() <= item.getNum()) {
                completeItem = item;
            } else {
                if (item.getConditionCode().startsWith("day_ad_video")) {
                    mTvCondition.setText(new StringBuilder("观看视频广告").append(item.getActionNum()).append("个即可提现").toString());
                } else if (item.getConditionCode().startsWith("total_ad_video")) {
                    mTvCondition.setText(new StringBuilder("累计观看视频广告").append(item.getActionNum()).append("个即可提现").toString());
                } else if (item.getConditionCode().startsWith("day_ad_playlet")) {
                    mTvCondition.setText(new StringBuilder("观看完").append(item.getActionNum()).append("部短剧即可提现").toString());
                }
                coinsConditionPending = false;
                mTvSchedule.setText(new StringBuilder("已完成:").append(item.getNum()).toString());
                mPgCoins.setMax(item.getActionNum());
                mPgCoins.setProgress(item.getNum());
                mTvCoinsProgress.setText(item.getNum() + "/" + item.getActionNum());
                llCoinsCondition.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The panel is hidden only when every condition is met and at least one exists. With an
        // empty condition list the gate stays open and the panel keeps its current visibility.
        if (coinsConditionPending && completeItem != null) {
            llCoinsCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Same algorithm as updateCoinsCondition, applied to the red-packet tier and its own panel,
     * flag and progress bar.
     */
    public final void updatePocketCondition(int position) {
        if (position >= pocketAdapter.getData().size()) return;
        WithdrawBean.RedPacketRedemption.RedemptionConditions completeItem = null;
        pocketConditionPending = true;
        for (WithdrawBean.RedPacketRedemption.RedemptionConditions item : pocketAdapter.getData().get(position).redemptionConditions) {
            if (item.getActionNum() <= item.getNum()) {

                completeItem = item;
            } else {
                if (item.getConditionCode().startsWith("day_ad_video")) {
                    mTvPocketCondition.setText(new StringBuilder("观看视频广告").append(item.getActionNum()).append("个即可提现").toString());
                } else if (item.getConditionCode().startsWith("total_ad_video")) {
                    mTvPocketCondition.setText(new StringBuilder("累计观看视频广告").append(item.getActionNum()).append("个即可提现").toString());
                } else if (item.getConditionCode().startsWith("day_ad_playlet")) {
                    mTvPocketCondition.setText(new StringBuilder("观看完").append(item.getActionNum()).append("部短剧即可提现").toString());
                }
                pocketConditionPending = false;
                mTvPocketSchedule.setText(new StringBuilder("已完成:").append(item.getNum()).toString());
                mPgPocket.setMax(item.getActionNum());
                mPgPocket.setProgress(item.getNum());
                mTvPocketProgress.setText(item.getNum() + "/" + item.getActionNum());
                llPocketCondition.setVisibility(View.VISIBLE);
                break;
            }
        }
        // With no conditions at all, pocketConditionPending stays true and llPocketCondition is
        // not touched.
        if (pocketConditionPending && completeItem != null) {
            llPocketCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes both grids. It also serves as the refresh after a reward report, because
     * ReportActionSuccess calls initListener.
     */
    @Override
    public void GetWithdrawDataSuccess(WithdrawBean withdrawBean) {
        // The open condition dialog shows numbers from before this response, so it is dismissed
        // first.
        if (conditionDialog != null && conditionDialog.isShowing())
            conditionDialog.dismiss();
        //金币
        goldRedemptions = withdrawBean.getGoldRedemption();
        // The remembered index is marked selected again only while it still fits the new list.
        // Otherwise no tier is marked, and the update calls and withdraw buttons return early for
        // that index.
        if (!d.k0(goldRedemptions)) {
            if (coinsSelectedIndex < goldRedemptions.size())
                goldRedemptions.get(coinsSelectedIndex).setSelect(true);
        }
        // setNewInstance hands the new list to the adapter, so the click handlers see the new
        // items through getData().
        coinsAdapter.setNewInstance(goldRedemptions);
        // The condition panel is recomputed after the adapter swap, because updateCoinsCondition
        // reads the conditions from the adapter's data.
        updateCoinsCondition(coinsSelectedIndex);

        //红包
        redPacketRedemptions = withdrawBean.getRedPacketRedemption();
        // Same reselection rule as for coins, using pocketSelectedIndex against the new red-packet
        // list.
        if (!d.k0(redPacketRedemptions)) {
            if (pocketSelectedIndex < redPacketRedemptions.size())
                redPacketRedemptions.get(pocketSelectedIndex).setSelect(true);

        }
        // The swap must come before updatePocketCondition for the same reason as for coins.
        pocketAdapter.setNewInstance(redPacketRedemptions);
        updatePocketCondition(pocketSelectedIndex);
    }

    /**
     * Logs withdrawal_fail with the kind, the amount derived from redemptionText, the day scene
     * and the server message. It shows the message as a toast only while the activity is not
     * finishing.
     */
    @Override
    public void WithdrawFailure(String info) {
        LogBean logBean = new LogBean("withdrawal_fail");
        logBean.setReferer(isRedPacket ? "红包" : "金币");
        // d.u0 turns redemptionText into the pay_amount value for the log.
        logBean.setPay_amount(d.u0(redemptionText));
        if (d.R("appInstallTime", "").equals(d.d0())) {
            logBean.setScene("当天");
        } else {
            logBean.setScene("非当天");
        }
        logBean.setElement_name(info);
        EventBus.getDefault().post(logBean);
        if (!isFinishing())
            ToastUtil.showToast(info);
    }

    /**
     * After logging, it requests fresh user info so GetUserInfoSuccess can animate the lowered
     * balances, then opens a success dialog with the tier text and plays the success sound.
     */
    @Override
    public void WithdrawSuccess(String info) {
        LogBean logBean = new LogBean("withdrawal_success");
        logBean.setReferer(isRedPacket ? "红包" : "金币");
        logBean.setPay_amount(d.u0(redemptionText));
        if (d.R("appInstallTime", "").equals(d.d0())) {
            logBean.setScene("当天");
        } else {
            logBean.setScene("非当天");
        }
        EventBus.getDefault().post(logBean);
        // This request runs alongside the success dialog. Its response updates the balances behind
        // the dialog.
        presenter.GetUserInfo("https://api.rewards.example" + "/iap/app/iaa/welfare/userInfo", ApiParams.buildSignedParams());
        // isWechatBinding was copied from the channel flag on the withdraw click, so the layout
        // matches the channel that was used.
        if (isWechatBinding) {
            successView = LayoutInflater.from(activity).inflate(
                    R.layout.dialog_withdraw_success_wechat, null);
        } else {
            successView = LayoutInflater.from(activity).inflate(
                    R.layout.dialog_withdraw_success_ali, null);
        }
        // tv_content receives the tier's redemption text, and tv_commit gets a dismiss listener.
        TextView tvTitle = successView.findViewById(R.id.tv_content);
        TextView tvCommit = successView.findViewById(R.id.tv_commit);
        tvTitle.setText(redemptionText);
        /* 提现成功*/
        tvCommit.setOnClickListener(new DialogDismissClickListener(this));
        successDialog = new FullScreenDialog(activity);
        Window window = successDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.DialogOpenAndCloseAnim);
        // The dialog cannot be cancelled with Back or an outside touch, so tv_commit is the way
        // out.
        successDialog.setCancelable(false);
        successDialog.show();
        SoundPlayer.InstanceHolder.INSTANCE.play(activity, R.raw.duihuanchenggong);
        // The content view is attached after show(), the same order every dialog in this class
        // uses.
        window.setContentView(successView);


    }

    /**
     * Compares the previously held user info with the new bean and logs both red-packet totals
     * (browser/browser_version) and both coin totals (result/launch_params). It then animates each
     * of the four displayed numbers from the old value to the new one over 1000 ms, stores the new
     * bean and sets the final texts.
     */
    @Override
    public void GetUserInfoSuccess(UserInfoBean bean) {
        // The old values are taken before d.x0 is called with the new bean at the end, because
        // that call comes after every comparison.
        UserInfoBean userInfoBean = d.f0();
        LogBean logBean = new LogBean("coin_change");
        logBean.setScene("提现");
        logBean.setBrowser(userInfoBean.getRedPackTotal());
        logBean.setBrowser_version(bean.getRedPackTotal());
        logBean.setResult(userInfoBean.getGoldCoinTotal());
        logBean.setLaunch_params(bean.getGoldCoinTotal());
        EventBus.getDefault().post(logBean);
        // Both values are parsed inside one try. If the old value fails to parse, the new one is
        // never parsed, both stay 0 and no animation runs.
        int startGoldTotal = 0, endGoldTotal = 0;
        try {
            startGoldTotal = Integer.parseInt(userInfoBean.getGoldCoinTotal());
            endGoldTotal = Integer.parseInt(bean.getGoldCoinTotal());
        } catch (Exception e) {

        }
        // The animation runs only when the values differ. For example, going from 1200 to 200
        // counts the coin text down over one second.
        if (startGoldTotal != endGoldTotal) {
            ValueAnimator animator = ValueAnimator.ofInt(startGoldTotal, endGoldTotal);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mTvCoinsNumber.setText(String.valueOf(value));
                }
            });
            animator.start();
        }
        int startPacketTotal = 0, endPacketTotal = 0;
        try {
            startPacketTotal = Integer.parseInt(userInfoBean.getRedPackTotal());
            endPacketTotal = Integer.parseInt(bean.getRedPackTotal());
        } catch (Exception e) {

        }
        if (startPacketTotal != endPacketTotal) {
            ValueAnimator animator = ValueAnimator.ofInt(startPacketTotal, endPacketTotal);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mTvWithdrawPocketNumber.setText(String.valueOf(value));
                }
            });
            animator.start();
        }

        // Money values are animated as floats. The animated text uses String.valueOf, so it can
        // differ in form from the server's string, for example "1.5" instead of "1.50".
        float startGoldTotalValue = 0, endGoldTotalValue = 0;
        try {
            startGoldTotalValue = Float.parseFloat(userInfoBean.getGoldCoinTotalValue());
            endGoldTotalValue = Float.parseFloat(bean.getGoldCoinTotalValue());
        } catch (Exception e) {

        }
        if (startGoldTotalValue != endGoldTotalValue) {
            ValueAnimator animator = ValueAnimator.ofFloat(startGoldTotalValue, endGoldTotalValue);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mTvCoinsPrice.setText(String.valueOf(value) + "元");
                }
            });
            animator.start();
        }
        // Same pattern as the coin value, for the red-packet money value.
        float startRedPackTotal = 0, endRedPackTotal = 0;
        try {
            startRedPackTotal = Float.parseFloat(userInfoBean.getRedPackTotalValue());
            endRedPackTotal = Float.parseFloat(bean.getRedPackTotalValue());
        } catch (Exception e) {

        }
        if (startRedPackTotal != endRedPackTotal) {
            ValueAnimator animator = ValueAnimator.ofFloat(startRedPackTotal, endRedPackTotal);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mTvPocketPrice.setText(value + "元");
                }
            });
            animator.start();
        }
        // The new bean is passed through d.v0 into d.x0 under the "UserInfo" key. Later d.f0()
        // reads, such as a withdraw click's account check, run after this.
        d.x0("UserInfo", d.v0(bean));
        // These texts are set at once with the final values. Running animators still write over
        // them frame by frame until they end.
        mTvCoinsNumber.setText(bean.getGoldCoinTotal());
        mTvCoinsPrice.setText(bean.getGoldCoinTotalValue() + "元");
        mTvWithdrawPocketNumber.setText(bean.getRedPackTotal());
        mTvPocketPrice.setText(bean.getRedPackTotalValue() + "元");
        // Tells other EventBus subscribers that the user info has been refreshed.
        EventBus.getDefault().post(new RefreshUserInfoSuccessEvent());
    }

    /**
     * Reached after the Alipay auth code has been exchanged in openAuthScheme. It sends a bind
     * request with channel "0", the returned open_id and the type value "3".
     */
    @Override
    public void GeAliDataSuccess(GetAliPayBean getAliPayBean) {
        isWechatBinding = false;
        String api = "https://api.rewards.example" + "/iap/app/iaa/welfare/bindApply";
        // "0" marks Alipay here, the same code used in the withdraw parameters.
        Map<String, String> ps = ApiParams.buildApplyParams("0", getAliPayBean.getOpen_id(), "3");
        presenter.BindAccount(api, ps);
    }

    /**
     * When is_auth is 1 the account is already authorized, and the BindWechatSuccess subscriber
     * below sends the bind request. Otherwise the WeChat mini program named by gh_id is opened
     * with path and query joined by "?".
     */
    @Override
    public void GetWechatDataSuccess(GetWechatBean getWechatBean) {
        isWechatBinding = true;
        if (getWechatBean.getIs_auth() == 1) {
            EventBus.getDefault().post(new BindWechatSuccessEvent());
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = getWechatBean.getGh_id(); // 小程序原始id
            // For example, path "pages/a" and query "x=1" give "pages/a?x=1".
            req.path = getWechatBean.getPath() + "?" + getWechatBean.getQuery();
            req.miniprogramType = 0;// 正式版
            api.sendReq(req);
        }
    }

    /**
     * Runs on the main thread for each BindWechatSuccessEvent. It binds channel "1" with the
     * device id and the type value "1". Success rewrites the open bind dialog in
     * BindAccountSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindWechatSuccess(BindWechatSuccessEvent event) {
        String api = "https://api.rewards.example" + "/iap/app/iaa/welfare/bindApply";
        Map<String, String> ps = ApiParams.buildApplyParams("1", ApiParams.getDeviceId(), "1");
        presenter.BindAccount(api, ps);
    }

    /**
     * Starts Alipay account authorization with the auth URL. When a non-empty auth_code comes
     * back, it logs a "binding" event and exchanges the code at the aliUserInfo endpoint. That
     * result arrives in GeAliDataSuccess, which then binds the account. An empty code ends the
     * flow with no log and no request.
     */
    public void openAuthScheme(View view) {
        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        WeakReference<Context> activityWeakReference = new WeakReference<>(this);
        // The callback checks the weak reference before doing any work, so a result that arrives
        // after the activity is gone is dropped.
        final OpenAuthTask alipayAuth = new OpenAuthTask(this);
        alipayAuth.execute("ninxiangleshua", OpenAuthTask.BizType.AccountAuth, authInfoMap, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String memo, Bundle result) {
                if (activityWeakReference.get() == null) {
                    // 当前界面已销毁，请勿处理回调
                    return;
                }
                String authCode = (String) result.get("auth_code");
                // Only a returned auth code counts as consent. Cancel and failure results pass
                // through without any effect.
                if (!TextUtils.isEmpty(authCode)) {
                    LogBean logBean = new LogBean("binding");
                    logBean.setScene("支付宝");
                    logBean.setReferer(isRedPacket ? "红包" : "金币");
                    if (d.R("appInstallTime", "").equals(d.d0())) {
                        logBean.setException("当天");
                    } else {
                        logBean.setException("非当天");
                    }
                    logBean.setResult(redemptionText);
                    EventBus.getDefault().post(logBean);
                    //同意授权的状态
                    Map<String, String> aliParams = ApiParams.createBaseParams();
                    aliParams.put("authCode", (String) result.get("auth_code"));
                    // The base parameters get authCode added before they are signed, so the code
                    // is covered by the signature.
                    presenter.GetAliData("https://api.rewards.example" + "/iap/app/iaa/welfare/aliUserInfo", ApiParams.signParams(aliParams));
                }

            }
        }, true);
    }

    /**
     * Works only while a bind dialog view exists. It asks for a user refresh over EventBus, turns
     * the dialog into a success message and makes its button only close the dialog. The user then
     * taps withdraw again to send the redemption.
     */
    @Override
    public void BindAccountSuccess(String info) {
        if (bindView != null) {
            TextView tvNameTitle = bindView.findViewById(R.id.tv_name_title);
            TextView tvTitle = bindView.findViewById(R.id.tv_title);
            // Posted before the texts change. The refreshed account data is what lets the next
            // withdraw click pass the account check.
            EventBus.getDefault().post(new RefreshUserInfoBean());
            tvNameTitle.setText("绑定成功");
            tvTitle.setText("恭喜您完成提现的最后一步啦-距 离提现仅有一步之遇!点击“继续提现”进行打款~");
            TextView tvConfirm = bindView.findViewById(R.id.tv_commit);
            tvConfirm.setText("继续提现");
            // This replaces the listener set by showBindDialog, so tapping the button again cannot
            // start a second bind.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bindDialog != null && bindDialog.isShowing()) {
                        bindDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Logs binding_fail with the server message as referer, and shows it as a toast only while the
     * activity is not finishing.
     */
    @Override
    public void BindFailure(String info) {
        LogBean logBean = new LogBean("binding_fail");
        logBean.setReferer(info);
        EventBus.getDefault().post(logBean);
        if (!isFinishing())
            ToastUtil.showToast(info);
    }


    /**
     * Static, and it works through the given activity's fields. Any open bind dialog is dismissed
     * first, so at most one is on screen. The new dialog cannot be cancelled and closes only
     * through iv_close or through the rewritten button after a successful bind. It logs
     * account_show with the channel and with the day scene in referer.
     */
    public static void showBindDialog(final WithdrawActivity activity, final boolean isWechat) {
        if (activity.bindDialog != null && activity.bindDialog.isShowing()) {
            activity.bindDialog.dismiss();
        }
        // A fresh view is inflated on each call, so BindAccountSuccess always edits the dialog
        // that is currently shown.
        activity.bindView = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_bind_account, null);
        ImageView ivClose = activity.bindView.findViewById(R.id.iv_close);
        TextView tvBind = activity.bindView.findViewById(R.id.tv_commit);
        // The channel flag goes to the listener, so the same dialog serves both WeChat and Alipay.
        tvBind.setOnClickListener(new WithdrawBindWechatClickListener(activity, isWechat));
        ivClose.setOnClickListener(new WithdrawDialogDismissClickListener(activity));
        activity.bindDialog = new FullScreenDialog(activity.activity);
        Window window = activity.bindDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        activity.bindDialog.setCancelable(false);
        activity.bindDialog.show();
        window.setContentView(activity.bindView);
        // Unlike the other logs, this one puts the day scene in referer and the channel name in
        // result.
        LogBean logBean = new LogBean("account_show");
        logBean.setResult(isWechat ? "微信" : "支付宝");
        if (d.R("appInstallTime", "").equals(d.d0())) {
            logBean.setReferer("当天");
        } else {
            logBean.setReferer("非当天");
        }
        EventBus.getDefault().post(logBean);


    }


    /**
     * Reloads the tiers, closes the condition dialog and, when the report has a positive gold or
     * red-packet amount, shows a reward dialog on the shared AlertDialogUtil singleton. Closing
     * that dialog calls loadUserInfo. When both amounts are 0 nothing is shown, and no dismiss
     * listener is attached.
     */
    @Override
    public void ReportActionSuccess(ReportBean reportBean) {
        initListener();
        if (conditionDialog != null && conditionDialog.isShowing())
            conditionDialog.dismiss();
        // The singleton is shared, so its dialog, animation flags and icon lists may come from an
        // earlier use. Any old dialog is dismissed before it is replaced.
        AlertDialogUtil dialogUtil = AlertDialogUtil.SingletonHolder.INSTANCE;
        AlertDialogUtil.ActionCallback confirmListener = () -> {
        };
        AlertDialogUtil.ConfirmCallback closeListener = () -> {
        };
        // Dismissal reloads the user info, so the balances at the top change only after the reward
        // dialog is closed.
        AlertDialogUtil.DismissCallback dismissListener = this::loadUserInfo;
        if (dialogUtil.dialog != null && dialogUtil.dialog.isShowing()) {
            dialogUtil.dialog.dismiss();
        }
        dialogUtil.screenHalfWidth = d.a0(this) / 2;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reward, null);
        TextView tvConfirm = view.findViewById(R.id.tv_top_tips);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ConstraintLayout clContent = view.findViewById(R.id.rewardView);
        ViewGroup redPacketGroup = (ConstraintLayout) view.findViewById(R.id.cl_group_red);
        ViewGroup goldGroup = (ConstraintLayout) view.findViewById(R.id.cl_group_gold);
        TextView tvRedPacketNum = view.findViewById(R.id.tv_expire);
        TextView tvGoldNum = view.findViewById(R.id.tv_gold_button);
        // There are three layouts. Both amounts shown side by side; gold alone, with the gold
        // icons pinned to rewardView's start and the red group hidden; or red alone, with the red
        // icons pinned to rewardView's end, the gold group hidden and its left margin cleared.
        if (reportBean.getRedPacketNum() > 0 || reportBean.getGoldNum() > 0) {
            if (reportBean.getGoldNum() > 0 && reportBean.getRedPacketNum() > 0) {
                dialogUtil.goldAnimationEnabled = true;
                dialogUtil.redAnimationEnabled = true;
                tvGoldNum.setText(new StringBuilder("+").append(reportBean.getGoldNum()).toString());
                tvRedPacketNum.setText("+" + reportBean.getRedPacketNum());
            } else if (reportBean.getGoldNum() > 0) {
                // With only gold, the red-packet animation is turned off and the gold icons lose
                // their left margin, so they start at rewardView's left edge.
                dialogUtil.goldAnimationEnabled = true;
                dialogUtil.redAnimationEnabled = false;
                for (ImageView goldView : dialogUtil.goldIcons) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) goldView.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.startToStart = R.id.rewardView;
                    goldView.setLayoutParams(layoutParams);
                }
                redPacketGroup.setVisibility(View.GONE);
                tvGoldNum.setText("+" + reportBean.getGoldNum());
            } else if (reportBean.getRedPacketNum() > 0) {
                // With only red packets, the gold animation is turned off and the red icons lose
                // their right margin, so they end at rewardView's right edge.
                dialogUtil.goldAnimationEnabled = false;
                dialogUtil.redAnimationEnabled = true;
                for (ImageView redPacketView : dialogUtil.redIcons) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) redPacketView.getLayoutParams();
                    layoutParams.rightMargin = 0;
                    layoutParams.endToEnd = R.id.rewardView;
                    redPacketView.setLayoutParams(layoutParams);
                }
                goldGroup.setVisibility(View.GONE);
                tvRedPacketNum.setText("+" + reportBean.getRedPacketNum());
                // The hidden gold group's left margin is cleared as well. That margin is part of
                // the row's LinearLayout parameters.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goldGroup.getLayoutParams();
                layoutParams.leftMargin = 0;
                goldGroup.setLayoutParams(layoutParams);
            }
            // A new platform AlertDialog is created for each reward. It is stored on the singleton
            // so the next call can dismiss it.
            dialogUtil.dialog = new AlertDialog.Builder(this).create();
            Window window = dialogUtil.dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialogUtil.dialog.setCancelable(false);
            dialogUtil.dialog.show();
            window.setContentView(view);
            // The previous player is released before a new one is created for dialog_red, so two
            // sounds never hold players at once.
            SoundPlayer soundPlayer = SoundPlayer.InstanceHolder.INSTANCE;
            soundPlayer.release();
            soundPlayer.mediaPlayer = MediaPlayer.create(this, R.raw.dialog_red);
            soundPlayer.mediaPlayer.start();
            // The first width, 95% of the display, is later replaced by MATCH_PARENT for both
            // width and height. The window ends up full screen, centred (gravity 17 is
            // Gravity.CENTER) and with the alpha_black background.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (defaultDisplay.getWidth() * 0.95);
            attributes.gravity = 17;
            window.setAttributes(attributes);
            WindowManager.LayoutParams dialogAttributes = dialogUtil.dialog.getWindow().getAttributes();
            dialogAttributes.gravity = 17;
            dialogAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogUtil.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialogUtil.dialog.getWindow().setAttributes(dialogAttributes);
            dialogUtil.dialog.getWindow().setBackgroundDrawableResource(R.color.alpha_black);
            dialogUtil.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            // The dismiss, confirm and close actions all go through the singleton. Here only the
            // dismiss callback does work, namely loadUserInfo.
            dialogUtil.dialog.setOnDismissListener(new DialogDismissListener(dialogUtil, dismissListener));
            tvConfirm.setOnClickListener(new ToastConfirmClickListener(dialogUtil, this, confirmListener));
            ivClose.setOnClickListener(new DismissAndRunClickListener(dialogUtil, closeListener));
        }
    }

    /**
     * Releases the shared sound player so it does not outlive the page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPlayer.InstanceHolder.INSTANCE.release();
    }

    /**
     * Called when the reward dialog is dismissed. The response goes to GetUserInfoSuccess, which
     * animates and stores the new balances.
     */
    public void loadUserInfo() {
        String api = "https://api.rewards.example" + "/iap/app/iaa/welfare/userInfo";
        Map<String, String> ps = ApiParams.buildSignedParams();
        presenter.GetUserInfo(api, ps);
    }

    /**
     * Type 1 is the red-packet tier, and any other value is the coin tier. It finds the first
     * unmet condition of the selected tier, fills the dialog's text, count, total and progress bar
     * from it, and picks the button's action from the condition prefix. It also brings the page's
     * progress row up to date, then shows the dialog, plays a sound and logs uncash_show.
     */
    public static void showUncashDialog(final WithdrawActivity activity, int type) {

        // Runs only for a non-empty list with the selected index in range. For example, a
        // red-packet list of 4 with index 2 opens the dialog, while index 4 does nothing.
        if (type == 1 ? activity.pocketAdapter.getData().size() != 0 && activity.pocketSelectedIndex < activity.pocketAdapter.getData().size() :
                activity.coinsAdapter.getData().size() != 0 && activity.coinsSelectedIndex < activity.coinsAdapter.getData().size()) {
            if (activity.conditionDialog != null && activity.conditionDialog.isShowing()) {
                activity.conditionDialog.dismiss();
            }

            TextView tvLook, tvProgress, tvValue;
            ProgressBar progressBar;
            TextView tvNext;
            ImageView ivClose;
            // A fresh dialog view is inflated on each call. The old dialog was dismissed just
            // above.
            activity.conditionView = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_uncash, null);
            ivClose = activity.conditionView.findViewById(R.id.iv_close);
            tvLook = activity.conditionView.findViewById(R.id.tv_look);
            tvProgress = activity.conditionView.findViewById(R.id.tv_progress);
            tvValue = activity.conditionView.findViewById(R.id.tv_value);
            progressBar = activity.conditionView.findViewById(R.id.progress_bar);
            tvNext = activity.conditionView.findViewById(R.id.tv_commit);
            // Stays empty when no condition matches a known prefix. The log then carries an empty
            // result, and the dialog text keeps its layout defaults.
            String reportType = "";
            // The ad and short-drama buttons get different listeners for coins and for red
            // packets: the coin ones here and the red-packet ones below.
            if (type == 0) {
                for (WithdrawBean.GoldRedemption.RedemptionConditions item : activity.coinsAdapter.getData().get(activity.coinsSelectedIndex).redemptionConditions) {
                    //总的要求比完成了的多
                    if (item.getActionNum() > item.getNum()) {
                        // Daily and cumulative video conditions share one message and one action.
                        // The message uses the required total (actionNum), not the number still
                        // missing.
                        if (item.getConditionCode().startsWith("day_ad_video") || item.getConditionCode().startsWith("total_ad_video")) {
                            reportType = new StringBuilder("还需观看").append(item.getActionNum()).append("个激励视频").toString();
                            tvLook.setText(reportType);
                            tvValue.setText(new StringBuilder("/").append(item.getActionNum()).toString());
                            tvProgress.setText(String.valueOf(item.getNum()));
                            progressBar.setMax(item.getActionNum());
                            progressBar.setProgress(item.getNum());
                            tvNext.setOnClickListener(new WithdrawAdClickListener(activity));
                            tvNext.setText("观看广告");
                        } else if (item.getConditionCode().startsWith("day_ad_playlet")) {
                            reportType = new StringBuilder("还需观看").append(item.getActionNum()).append("部短剧").toString();
                            tvLook.setText(reportType);
                            tvValue.setText(new StringBuilder("/").append(item.getActionNum()).toString());
                            tvProgress.setText(String.valueOf(item.getNum()));
                            progressBar.setMax(item.getActionNum());
                            progressBar.setProgress(item.getNum());
                            // The short-drama branch attaches WithdrawFinishClickListener for
                            // coins, and WithdrawHomeClickListener serves the same branch for red
                            // packets.
                            tvNext.setOnClickListener(new WithdrawFinishClickListener(activity));
                            tvNext.setText("去看短剧");
                        }
                        // Repeats what updateCoinsCondition does for this condition, so the page's
                        // progress row matches the dialog while it is open.
                        activity.coinsConditionPending = false;
                        activity.mTvSchedule.setText(new StringBuilder("已完成:").append(item.getNum()).toString());
                        activity.mPgCoins.setMax(item.getActionNum());
                        activity.mPgCoins.setProgress(item.getNum());
                        activity.mTvCoinsProgress.setText(item.getNum() + "/" + item.getActionNum());
                        break;
                    }
                }
            } else {
                // Same search as the coin branch, over the selected red-packet tier's conditions.
                for (WithdrawBean.RedPacketRedemption.RedemptionConditions item : activity.pocketAdapter.getData().get(activity.pocketSelectedIndex).redemptionConditions) {
                    if (item.getActionNum() > item.getNum()) {
                        if (item.getConditionCode().startsWith("day_ad_video") || item.getConditionCode().startsWith("total_ad_video")) {
                            reportType = new StringBuilder("还需观看").append(item.getActionNum()).append("个激励视频").toString();
                            tvLook.setText(reportType);
                            tvValue.setText(new StringBuilder("/").append(item.getActionNum()).toString());
                            tvProgress.setText(String.valueOf(item.getNum()));
                            progressBar.setMax(item.getActionNum());
                            progressBar.setProgress(item.getNum());
                            // Ad conditions on red packets use WithdrawWatchAdClickListener
                            // instead of the coin branch's WithdrawAdClickListener.
                            tvNext.setOnClickListener(new WithdrawWatchAdClickListener(activity));
                            tvNext.setText("观看广告");
                        } else if (item.getConditionCode().startsWith("day_ad_playlet")) {
                            reportType = new StringBuilder("还需观看").append(item.getActionNum()).append("部短剧").toString();
                            tvLook.setText(reportType);
                            tvValue.setText(new StringBuilder("/").append(item.getActionNum()).toString());
                            tvProgress.setText(String.valueOf(item.getNum()));
                            progressBar.setMax(item.getActionNum());
                            progressBar.setProgress(item.getNum());
                            tvNext.setOnClickListener(new WithdrawHomeClickListener(activity));
                            tvNext.setText("去看短剧");
                        }
                        // Keeps the red-packet gate closed and the page's red-packet progress in
                        // step with the dialog.
                        activity.pocketConditionPending = false;
                        activity.mTvPocketSchedule.setText(new StringBuilder("已完成:").append(item.getNum()).toString());
                        activity.mPgPocket.setMax(item.getActionNum());
                        activity.mPgPocket.setProgress(item.getNum());
                        activity.mTvPocketProgress.setText(item.getNum() + "/" + item.getActionNum());
                        break;
                    }
                }
            }
            // The close icon is wired after the branches, so it works even when no condition
            // matched.
            ivClose.setOnClickListener(new WithdrawCloseClickListener(activity));
            activity.conditionDialog = new FullScreenDialog(activity.activity);

            Window window = activity.conditionDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            // The dialog cannot be cancelled, so the close icon or the action button is the only
            // way out. GetWithdrawDataSuccess and ReportActionSuccess also dismiss it.
            activity.conditionDialog.setCancelable(false);
            activity.conditionDialog.show();
            window.setContentView(activity.conditionView);
            // The sound starts right after the content view is attached.
            SoundPlayer.InstanceHolder.INSTANCE.play(activity.activity, R.raw.uncash_dialog);
            LogBean logBean = new LogBean("uncash_show");
            logBean.setReferer(type == 1 ? "红包" : "金币");
            // redemptionText is set only by a withdraw click that passes every check. This log's
            // scene therefore shows the last such tier, or null if no withdraw has passed yet.
            logBean.setScene(activity.redemptionText);
            logBean.setResult(reportType);
            EventBus.getDefault().post(logBean);
        }


    }

}
