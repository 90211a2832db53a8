/*
 * Handles the close button of the unlock popup on the drama detail screen. It stops the activity's
 * two countdown timers, dismisses the popup, and then calls DramaDetailActivity.onUnlockPopClosed.
 * That call happens at once when unlockPopClose is null, or after a full-screen ad fails or
 * closes.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.util.AdManager;

import org.greenrobot.eventbus.EventBus;

public class DramaDetailCloseListener implements View.OnClickListener {

    public final DramaDetailActivity activity;

    public DramaDetailCloseListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The timers are cancelled before any ad is requested, so neither can fire while the ad
        // covers the screen.
        if (activity.popCountDownTimer != null) {
            activity.popCountDownTimer.cancel();
        }
        if (activity.unlockPopupWindow != null) {
            activity.unlockPopupWindow.dismiss();
        }
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        // With ad settings present, both the ad's failure and its close lead to the same
        // onUnlockPopClosed call, so the popup flow finishes whether or not an ad is shown.
        if (activity.unlockPopClose != null) {
            AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(activity, activity.unlockPopClose.getAdid(), activity.unlockPopClose.getAdname(),
                    "播放详情页", "VideoPage",activity.unlockPopClose.getProbability(), new AdManager.FullScreenCallback() {
                        @Override
                        public void onFailure() {
                            DramaDetailActivity.onUnlockPopClosed(activity);
                        }

                        @Override
                        public void onAdClose() {
                            DramaDetailActivity.onUnlockPopClosed(activity);
                        }
                    });
        } else {
            DramaDetailActivity.onUnlockPopClosed(activity);
        }
        // The close click is logged right after the ad request starts, not after the ad ends.
        LogBean logBean = new LogBean("unlock_pop_click");
        logBean.setResult("关闭");
        EventBus.getDefault().post(logBean);
    }
}
