/*
 * Binds a task row with title, subtitle, reward and a status button whose text and background
 * follow the task's completion status. Tasks whose code contains "make_money" hide the reward icon
 * and count.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.TaskBean;
import com.alralin.empay.R;

import java.util.List;

public class EarnTaskAdapter extends BaseQuickAdapter<TaskBean.Task, BaseViewHolder> {

    public EarnTaskAdapter(int layoutResId, List<TaskBean.Task> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskBean.Task item) {
        ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView)helper.getView(R.id.tv_content)).setText(item.getSubtitle());
        ((TextView)helper.getView(R.id.tv_count)).setText("+"+item.getRewardValue());
        // Status 2 gets the claimed text and background. Status 1 shows 领奖励, and any other value,
        // such as 0, shows 去完成; both of these use the to-do background.
        if (item.getCompletionStatus() == 2) {
            ((TextView)helper.getView(R.id.tv_status)).setText("已领取");
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_task_claimed);
        } else {

            if (item.getCompletionStatus() == 1) {
                ((TextView)helper.getView(R.id.tv_status)).setText("领奖励");
            } else {
                ((TextView)helper.getView(R.id.tv_status)).setText("去完成");
            }

            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_task_todo);
        }

        // getTaskCode must not return null, since contains is called on it directly. Both views
        // are set in each branch so recycled rows do not keep the wrong visibility.
        if (item.getTaskCode().contains("make_money")) {
            helper.setGone(R.id.iv_icon, true);
            helper.setGone(R.id.tv_count, true);
        } else {
            helper.setGone(R.id.iv_icon, false);
            helper.setGone(R.id.tv_count, false);
        }
    }

}
