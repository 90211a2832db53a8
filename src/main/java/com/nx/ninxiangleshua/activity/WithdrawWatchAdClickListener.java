/*
 * Offers a reward video from the withdraw page and reports the watch to the server only if the ad
 * granted the reward before closing. The activity's hasPendingReward field carries that outcome
 * from onRewarded to onRewardClose, because the two callbacks arrive separately.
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

public class WithdrawWatchAdClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawWatchAdClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset before each show so that a reward from an earlier video cannot trigger a report
        // for this one.
        activity.hasPendingReward = false;
        LogBean logBean = new LogBean("uncash_click");
        logBean.setResult("观看广告");
        EventBus.getDefault().post(logBean);
        AdManager.SingletonHolder.INSTANCE.showRewardVideo(activity, "提现页面", "AccountPage", new AdManager.RewardCallback() {
            @Override
            public void onRewarded() {
                activity.hasPendingReward = true;
            }

            @Override
            public void onRewardClose(String adId, String adname) {
                if (activity.hasPendingReward) {
                    WithdrawPresenter presenter = activity.presenter;
                    String url = a.I("https://api.app.shortvideo.example", "/iap/app/iaa/welfare/reportAction");
                    // adId and adname come from the closing ad and are sent with the
                    // incentive_video type.
                    Map<String, String> params = ApiParams.buildEcpmParams("incentive_video", adId, adname);
                    HttpManager.INSTANCE.post(url, params, new WithdrawPresenter.ReportActionCallback(presenter));
                } else {
                    // Closing early only shows a toast; nothing is reported.
                    ToastUtil.showToast("完整观看完广告后才能获得奖励");
                }
            }

            @Override
            public void onFailure() {
                // A load failure only shows a retry toast and leaves the flag false.
                ToastUtil.showToast("视频加载失败，请重试");
            }
        }, false);
    }
}
