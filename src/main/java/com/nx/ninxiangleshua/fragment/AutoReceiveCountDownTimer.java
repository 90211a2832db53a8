/*
 * Counts down to an automatic claim in DpVideoFragment: each tick shows the seconds left in the
 * fragment's countdown label. When the countdown finishes it requests the draw ad, as the
 * collect-all button does, and then hides the label.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class AutoReceiveCountDownTimer extends CountDownTimer {

    public final DpVideoFragment fragment;

    public AutoReceiveCountDownTimer(DpVideoFragment f, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = f;
    }

    @Override
    public void onTick(long l) {
        TextView textView = fragment.countdownText;
        if (textView != null) {
            // Integer division truncates, so 4,999 ms left shows as 4.
            long time = l / 1000L;
            textView.setText(time + "秒后自动领取");
        }
    }

    @Override
    public void onFinish() {
        DpVideoFragment.requestDrawAd(fragment);
        if (fragment.countdownText != null) {
            fragment.countdownText.setVisibility(View.GONE);
        }
    }
}
