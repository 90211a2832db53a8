/*
 * Runs the watch-ad action on the withdraw screen. It logs the click, shows a reward video, and
 * after the video closes reports the action to the server only if the video granted a reward.
 * hasPendingReward on the activity carries that state from onRewarded to onRewardClose.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.android.tools.r8.a;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.presenter.WithdrawPresenter;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawAdClickListener implements View.OnClickListener {

    public final WithdrawActivity withdrawActivity;

    public WithdrawAdClickListener(WithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset on every click so a reward from an earlier video cannot count for this one.
        withdrawActivity.hasPendingReward = false;
        LogBean logBean = new LogBean("uncash_click");
        logBean.setResult("观看广告");
        EventBus.getDefault().post(logBean);
        AdManager.SingletonHolder.INSTANCE.showRewardVideo(withdrawActivity, "提现页面", "AccountPage", new AdManager.RewardCallback() {
            @Override
            public void onFailure() {
                ToastUtil.showToast("视频加载失败，请重试");
            }

            @Override
            public void onRewardClose(String price, String userId) {
                // This check depends on onRewarded running before onRewardClose; if it never ran,
                // only a hint toast appears.
                if (withdrawActivity.hasPendingReward) {
                    WithdrawPresenter presenter = withdrawActivity.presenter;
                    String url = a.I("https://api.app.example", "/iap/app/iaa/welfare/reportAction");
                    // The report carries the price and userId given to the close callback, and the
                    // server reply goes to a ReportActionCallback built on the activity's
                    // presenter.
                    Map<String, String> params = ApiParams.buildEcpmParams("incentive_video", price, userId);
                    HttpManager.instance.post(url, params, new WithdrawPresenter.ReportActionCallback(presenter));
                } else {
                    ToastUtil.showToast("完整观看完广告后才能获得奖励");
                }
            }

            @Override
            public void onRewarded() {
                withdrawActivity.hasPendingReward = true;
            }
        },false);
    }
}
