/*
 * Posts an uncash_click log event with the close result to the default EventBus, then closes the
 * withdraw condition dialog.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

public class WithdrawCloseClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawCloseClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogBean logBean = new LogBean("uncash_click");
        logBean.setResult("关闭");
        EventBus.getDefault().post(logBean);
        // conditionDialog must already exist when this fires.
        activity.conditionDialog.dismiss();
    }
}
