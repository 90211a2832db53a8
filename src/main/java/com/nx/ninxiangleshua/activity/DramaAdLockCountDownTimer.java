/*
 * Drives the ad-lock countdown on the drama detail page. Each tick writes adLockText and the
 * remaining seconds into the ad-lock label. When time runs out it stops both activity timers and
 * opens a reward video whose outcome goes to the activity's rewardCallback.
 */
package com.nx.ninxiangleshua.activity;

import android.os.CountDownTimer;

import com.nx.ninxiangleshua.util.AdManager;

public class DramaAdLockCountDownTimer extends CountDownTimer {
    public final DramaDetailActivity activity;

    public DramaAdLockCountDownTimer(DramaDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Integer division floors the seconds, so 4999 ms left shows as 4.
        this.activity.adLockHolder.mTvAdLock.setText(this.activity.adLockText + "(" + (millisUntilFinished / 1000) + ")");
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        if (this.activity.adLockTimer != null) {
            this.activity.adLockTimer.cancel();
        }
        if (this.activity.unlockTimer != null) {
            this.activity.unlockTimer.cancel();
        }
        AdManager.SingletonHolder.INSTANCE.showRewardVideo(this.activity, "播放详情页", "VideoPage", this.activity.rewardCallback, false);
    }
}
