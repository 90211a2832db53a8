/*
 * Runs the unlock countdown on the drama detail page. Each tick shows unlockText followed by the
 * remaining whole seconds, and on finish it opens a reward video reported through the activity's
 * rewardCallback.
 */
package com.nx.ninxiangleshua.activity;

import android.os.CountDownTimer;

import com.nx.ninxiangleshua.util.AdManager;

public class DramaUnlockCountDownTimer extends CountDownTimer {
    public final DramaDetailActivity activity;

    public DramaUnlockCountDownTimer(DramaDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        this.activity.mTvUnlock.setText(this.activity.unlockText + "(" + (millisUntilFinished / 1000) + ")");
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Unlike the ad-lock timer, this one cancels no timers before the video opens.
        AdManager.SingletonHolder.INSTANCE.showRewardVideo(this.activity, "播放详情页", "VideoPage", this.activity.rewardCallback, false);
    }
}
