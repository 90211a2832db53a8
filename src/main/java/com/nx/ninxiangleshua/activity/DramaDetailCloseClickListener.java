/*
 * Closes the reward dialog on the drama detail screen. It dismisses the dialog, stops the reward
 * countdown, makes the player fragment visible again, restarts the activity's handler tick and
 * posts a "circle_click" log event with result "关闭" over EventBus.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

public class DramaDetailCloseClickListener implements View.OnClickListener {
    public final DramaDetailActivity activity;

    public DramaDetailCloseClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardDialog != null) {
            activity.rewardDialog.dismiss();
        }
        if (activity.rewardTimer != null) {
            activity.rewardTimer.cancel();
        }
        if (activity.dramaWidget != null) {
            activity.dramaWidget.getFragment().setUserVisibleHint(true);
        }
        // The counter is zeroed and every pending handler message cleared first, so only the new
        // message 1, due in one second, stays queued.
        activity.elapsedSeconds = 0;
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(1, 1000);
        LogBean bean = new LogBean("circle_click");
        // selectedDrama is used without a null check, so it must be set before the dialog can be
        // closed.
        bean.setPage_id(String.valueOf(activity.selectedDrama.getPlayletId()));
        bean.setChannel_name(activity.selectedDrama.getTitle());
        bean.setScene("短剧");
        bean.setResult("关闭");
        EventBus.getDefault().post(bean);
    }

}
