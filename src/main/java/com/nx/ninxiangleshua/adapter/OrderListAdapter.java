/*
 * Binds an order row with title, amount, pay time and a status badge. Only status 1 counts as
 * active; every other status is shown as expired, with a refund note for statuses 3 and 4. Taps on
 * tv_do go to the child-click listener.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.OrderBean;
import com.alralin.empay.R;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_do);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.price, item.getOriginAmount());
        helper.setText(R.id.times, item.getPayTime());
        TextView couponTypeTextView = (TextView)helper.getView(R.id.tv_status);
        // Status 1 shows 生效中 with the active badge and colour, shows the vip view and hides the
        // msg note.
        if (item.getStatus() == 1) {
            couponTypeTextView.setText("生效中");
            couponTypeTextView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_order_status_active));
            couponTypeTextView.setTextColor(getContext().getResources().getColor(R.color.order_text_active));
            helper.setGone(R.id.vip, false);
            helper.setGone(R.id.msg, true);
        } else {
            helper.setGone(R.id.msg, false);
            // Status 3 shows a refunded note and status 4 a refund-in-progress note in its own
            // colour; other inactive statuses set no note text here.
            if (item.getStatus() == 3) {
                helper.setText(R.id.msg, "(已退款）");
                helper.setTextColor(R.id.msg, getContext().getResources().getColor(R.color.order_text_active));
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.msg, "(退款处理中）");
                helper.setTextColor(R.id.msg, getContext().getResources().getColor(R.color.order_text_refunding));
            }

            // All inactive statuses share the grey 已失效 badge and hide the vip view.
            couponTypeTextView.setText("已失效");
            couponTypeTextView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_order_status_expired));
            couponTypeTextView.setTextColor(getContext().getResources().getColor(R.color.text_grey));
            helper.setGone(R.id.vip, true);
        }
    }

}
