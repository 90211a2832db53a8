/*
 * Return-home button on the withdraw page: it finishes the activity, then posts ChangeMainPage(0)
 * and an uncash_click log to the default EventBus.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.event.ChangeMainPage;

import org.greenrobot.eventbus.EventBus;

public class WithdrawHomeClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawHomeClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() does not stop this method, so both events below are still posted in order.
        activity.finish();
        EventBus.getDefault().post(new ChangeMainPage(0));
        LogBean logBean = new LogBean("uncash_click");
        logBean.setResult("去看短剧");
        EventBus.getDefault().post(logBean);
    }
}
