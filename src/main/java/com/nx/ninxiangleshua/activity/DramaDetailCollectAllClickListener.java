/*
 * Handles the "collect all" button of the reward dialog. It stops the auto-collect countdown,
 * claims the reward through DramaDetailActivity.receiveReward, and logs a "circle_click" event
 * with result "全收下" over EventBus.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

public class DramaDetailCollectAllClickListener implements View.OnClickListener {
    public final DramaDetailActivity activity;

    public DramaDetailCollectAllClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cancelling first keeps the timer's onFinish from calling receiveReward a second time.
        if (activity.rewardTimer != null) {
            activity.rewardTimer.cancel();
        }
        DramaDetailActivity.receiveReward(activity);
        LogBean bean = new LogBean("circle_click");
        bean.setPage_id(String.valueOf(activity.selectedDrama.getPlayletId()));
        bean.setChannel_name(activity.selectedDrama.getTitle());
        bean.setScene("短剧");
        bean.setResult("全收下");
        EventBus.getDefault().post(bean);
    }
}
