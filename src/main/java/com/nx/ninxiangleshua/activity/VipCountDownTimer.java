/*
 * Counts down a VIP offer in three text views, one each for minutes, seconds and a millisecond
 * figure, and sets all three to "0" when time runs out.
 */
package com.nx.ninxiangleshua.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.tools.r8.a;

public class VipCountDownTimer extends CountDownTimer {

    public final VipActivity activity;
    public final TextView minuteView;
    public final TextView secondView;
    public final TextView msView;

    public VipCountDownTimer(VipActivity activity, long millisInFuture, long countDownInterval, TextView minuteView, TextView secondView, TextView msView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.msView = msView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFinish() {
        minuteView.setText("0");
        secondView.setText("0");
        msView.setText("0");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Whole hours are dropped: 3,725,300 ms leaves 125,300 after the modulo, which gives
        // minute 2 and second 5.
        long minute = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000);
        long second = millisUntilFinished % ((60 * 1000)) / 1000;
        minuteView.setText(String.valueOf(minute));
        secondView.setText(String.valueOf(second));
        String s = String.valueOf(millisUntilFinished);
        // At 1000 ms or less the raw millisecond count is shown as is; larger values go through
        // a.w with the string and its length minus three.
        if (millisUntilFinished > 1000) {
            s = a.w(s,-1, s.length() - 3);
        }
        msView.setText(s);
    }

}
