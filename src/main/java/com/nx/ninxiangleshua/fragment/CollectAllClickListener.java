/*
 * Handles the accept-all button of DpVideoFragment: it stops the circle timer, asks the fragment
 * for the draw ad, and posts a circle_click log event with the result accept all. Unlike the close
 * button, it leaves the dialog open and does not restart the tick cycle.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

public class CollectAllClickListener implements View.OnClickListener {
    public final DpVideoFragment fragment;

    public CollectAllClickListener(DpVideoFragment f) { this.fragment = f; }

    @Override
    public void onClick(View v) {
        if (fragment.circleTimer != null) {
            fragment.circleTimer.cancel();
        }
        DpVideoFragment.requestDrawAd(fragment);
        LogBean bean = new LogBean("circle_click");
        bean.setPage_id(String.valueOf(fragment.lastReferer));
        bean.setChannel_name(fragment.lastPage);
        bean.setScene("短视频");
        bean.setResult("全收下");
        EventBus.getDefault().post(bean);
    }
}
