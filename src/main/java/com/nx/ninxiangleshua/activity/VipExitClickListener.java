/*
 * Exit button of the VIP screen's pop-up dialog: it closes the dialog, cancels the timer given at
 * construction, then runs the activity's back navigation; popDialog must be set by the time of the
 * click.
 */
package com.nx.ninxiangleshua.activity;

import android.os.CountDownTimer;
import android.view.View;

public class VipExitClickListener implements View.OnClickListener {

    public final VipActivity activity;
    public final CountDownTimer timer;

    public VipExitClickListener(VipActivity activity, CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void onClick(View view) {
        activity.popDialog.dismiss();
        timer.cancel();
        activity.onBackPressed();
    }

}
