/*
 * Leaves the withdraw page: it finishes the activity, posts ChangeMainPage(0) to any subscriber,
 * and then logs an uncash_click event on the default EventBus.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.event.ChangeMainPage;

import org.greenrobot.eventbus.EventBus;

public class WithdrawFinishClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawFinishClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // The event is posted after finish(), which only asks the activity to close, so
        // subscribers still receive it.
        EventBus.getDefault().post(new ChangeMainPage(0));
        LogBean logBean = new LogBean("uncash_click");
        logBean.setResult("去看短剧");
        EventBus.getDefault().post(logBean);
    }
}
