package com.nx.ninxiangleshua.activity;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Closes vipDialog and cancels the given timer, so it stops updating views. vipDialog must not
 * be null here.
 */
public class VipTimerCancelClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final CountDownTimer timer;

    public VipTimerCancelClickListener(VipActivity activity, CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        activity.vipDialog.dismiss();
        timer.cancel();
    }
}
