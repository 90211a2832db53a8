/*
 * Handles the close control of DpVideoFragment's full-screen dialog. It dismisses the dialog,
 * stops the circle timer, restarts the fragment's tick cycle from zero, and posts a circle_click
 * log event for the short-video scene with the result close.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

public class CloseDialogClickListener implements View.OnClickListener {
    public final DpVideoFragment fragment;

    public CloseDialogClickListener(DpVideoFragment f) { this.fragment = f; }

    @Override
    public void onClick(View v) {
        if (fragment.fullScreenDialog != null) {
            fragment.fullScreenDialog.dismiss();
        }
        if (fragment.circleTimer != null) {
            fragment.circleTimer.cancel();
        }
        fragment.tickCount = 0;
        // Clearing pending messages first leaves exactly one tick queued, one second out.
        fragment.timerHandler.removeCallbacksAndMessages(null);
        fragment.timerHandler.sendEmptyMessageDelayed(1, 1000);
        LogBean bean = new LogBean("circle_click");
        bean.setPage_id(String.valueOf(fragment.lastReferer));
        bean.setChannel_name(fragment.lastPage);
        bean.setScene("短视频");
        bean.setResult("关闭");
        EventBus.getDefault().post(bean);
    }
}
