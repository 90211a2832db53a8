/*
 * Draws a vertical sign-in timeline of reward rules, hiding the connector lines at both ends and
 * choosing each row's icon from its position and received state. Rows compare their position with
 * getData().size(), so the list must be complete before binding.
 */
package com.nx.ninxiangleshua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.TaskBean;
import com.alralin.empay.R;

import java.util.List;

public class EarnSignInAdapter extends BaseQuickAdapter<TaskBean.Sign.TaskRule, BaseViewHolder> {

    public EarnSignInAdapter(int layoutResId, List<TaskBean.Sign.TaskRule> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskBean.Sign.TaskRule item) {
        // The top connector is hidden only for the first row, so a 7-row list shows lines from row
        // 1 upward and none above row 0.
        helper.setGone(R.id.uplineDraw, helper.getAdapterPosition() == 0);
        // The last row always uses the last-day icon whether or not it was received, and it also
        // drops the bottom connector; earlier rows switch between the received and not-received
        // icons.
        if (helper.getAdapterPosition() == getData().size()-1) {
            helper.setGone(R.id.downDraw, true);
            helper.setImageResource(R.id.ivIcon, R.mipmap.ic_sign_last_day);
        } else {
            helper.setGone(R.id.downDraw, false);
            if (item.isHasReceive()) {
                helper.setImageResource(R.id.ivIcon, R.mipmap.ic_sign_received);
            } else {
                helper.setImageResource(R.id.ivIcon, R.mipmap.ic_sign_not_received);
            }
        }

        helper.setText(R.id.tvTitle, item.getTips());
        // Received rows grey their title; all other rows stay black.
        helper.setTextColor(R.id.tvTitle, item.isHasReceive() ? getContext().getResources().getColor(R.color.text_grey) : getContext().getResources().getColor(R.color.black));
        helper.setText(R.id.tvRight, "+" + item.getValue());
    }
}
