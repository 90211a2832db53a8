package com.nx.ninxiangleshua.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.tools.r8.a;

/**
 * Countdown that writes into three text views. onFinish sets all three to "0".
 */
public class VipCountDownTimer extends CountDownTimer {
    public final VipActivity activity;
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView secondView;

    public VipCountDownTimer(VipActivity vipActivity, long millisInFuture, long countDownInterval, TextView textView, TextView textView2, TextView textView3) {
        super(millisInFuture, countDownInterval);
        this.activity = vipActivity;
        this.hourView = textView;
        this.minuteView = textView2;
        this.secondView = textView3;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        long totalHours = (millisUntilFinished % 3600000L) / 60000L;
        long totalMinutes = (millisUntilFinished % 60000L) / 1000L;
        this.hourView.setText(String.valueOf(totalHours));
        this.minuteView.setText(String.valueOf(totalMinutes));
        String mill = String.valueOf(millisUntilFinished);
        String millStr = millisUntilFinished > 1000 ? a.w(mill, -1, mill.length() - 3) : mill;
        this.secondView.setText(millStr);
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // onFinish resets all views because the last onTick can fire before the full time has run
        // out.
        this.hourView.setText("0");
        this.minuteView.setText("0");
        this.secondView.setText("0");
    }
}
