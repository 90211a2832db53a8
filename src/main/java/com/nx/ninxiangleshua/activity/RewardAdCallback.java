/*
 * Receives the outcome of a rewarded ad shown from the drama detail screen. onRewarded sets the
 * activity's rewardReceived flag and onRewardClose checks it. If set, it reports a
 * "watch_video_ad" action with the ecpm and error message to the welfare report endpoint and
 * closes the reward dialog; if not, it shows a failure toast. Either way the elapsed-seconds
 * counter goes back to zero.
 */
package com.nx.ninxiangleshua.activity;

import com.android.tools.r8.a;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.presenter.DramaDetailPresenter;
import com.nx.ninxiangleshua.mvp.presenter.DramaDetailReportCallback;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.Map;

public class RewardAdCallback implements AdManager.RewardCallback {
    public final DramaDetailActivity activity;

    public RewardAdCallback(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("领取奖励失败");
    }

    @Override
    public void onRewardClose(String ecpm, String errorMsg) {
        // The flag is set only by onRewarded, and this class never resets it.
        if (activity.rewardReceived) {
            DramaDetailPresenter presenter = activity.presenter;
            String url = a.I("https://api.app.example", "/iap/app/iaa/welfare/reportAction");
            Map<String, String> params = ApiParams.buildEcpmParams("watch_video_ad", ecpm, errorMsg);
            // The report's response goes to a DramaDetailReportCallback bound to the activity's
            // presenter.
            DramaDetailReportCallback callback = new DramaDetailReportCallback(presenter);
            HttpManager.instance.post(url, params, callback);
            if (activity.rewardDialog != null) {
                activity.rewardDialog.dismiss();
            }
        } else {
            ToastUtil.showToast("领取奖励失败");
        }
        activity.elapsedSeconds = 0;
    }

    @Override
    public void onRewarded() {
        activity.rewardReceived = true;
    }

}
