/*
 * Closes the activity's full-screen dialog when it is showing and cancels activity.countDownTimer
 * when one is set; both null checks let close be tapped when neither exists.
 */
package com.nx.ninxiangleshua.activity.main;

import android.view.View;

/**
 * 封装的关闭按钮 OnClickListener。*/
public class DialogCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DialogCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fullScreenDialog != null && activity.fullScreenDialog.isShowing()) {
            activity.fullScreenDialog.dismiss();
        }
        //关闭计时器
        if(activity.countDownTimer!=null){
            activity.countDownTimer.cancel();
        }
    }
}
