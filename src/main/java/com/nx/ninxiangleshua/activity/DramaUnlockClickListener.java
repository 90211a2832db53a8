/*
 * Handles the watch-ad button of the unlock popup. It clears adRewarded and logs the click. Unless
 * d.l0() returns true, it then stops both of the activity's timers and shows a reward video that
 * reports to the activity's own rewardCallback.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.util.AdManager;

import org.greenrobot.eventbus.EventBus;

public class DramaUnlockClickListener implements View.OnClickListener {

    public final DramaDetailActivity activity;

    public DramaUnlockClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adRewarded = false;
        LogBean logBean = new LogBean("unlock_pop_click");
        logBean.setResult("看广告解锁");
        EventBus.getDefault().post(logBean);
        // When d.l0() returns true, the click is only logged: the timers keep running and no ad
        // opens.
        if (!d.l0()) {
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
            if (activity.popCountDownTimer != null) {
                activity.popCountDownTimer.cancel();
            }
            AdManager.SingletonHolder.INSTANCE.showRewardVideo(activity, "播放详情页", "VideoPage", activity.rewardCallback, false);
        }
    }
}
