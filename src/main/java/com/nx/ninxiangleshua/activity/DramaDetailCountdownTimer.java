/*
 * Counts down to an automatic reward claim on the drama detail screen. Each tick shows the
 * remaining whole seconds in the activity's countdown text, and the finish calls receiveReward and
 * hides that text; cancelling the timer skips the claim.
 */
package com.nx.ninxiangleshua.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

public class DramaDetailCountdownTimer extends CountDownTimer {
    public final DramaDetailActivity activity;

    public DramaDetailCountdownTimer(DramaDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        DramaDetailActivity.receiveReward(activity);
        if (activity.countdownText != null) {
            activity.countdownText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.countdownText != null) {
            // Integer division truncates, so 4999 ms shows as 4 seconds.
            activity.countdownText.setText(millisUntilFinished / 1000 + "秒后自动领取");
        }
    }
}
