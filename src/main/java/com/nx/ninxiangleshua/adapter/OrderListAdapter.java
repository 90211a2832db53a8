package com.nx.ninxiangleshua.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nx.ninxiangleshua.entry.OrderBean;
import com.alralin.empay.R;

import java.util.List;

/**
 * Order row with title, original amount, pay time and a status badge.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean item) {
        helper.c(R.id.vip);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.price, item.getOriginAmount());
        helper.setText(R.id.times, item.getPayTime());
        TextView couponTypeTextView = (TextView)helper.getView(R.id.tv_status);
        // Status 1 shows 生效中 and any other value shows 已失效. Among the others, 3 sets msg to 已退款
        // and 4 to 退款处理中, each with its own color. Every other status still passes true for msg
        // but sets no text or color.
        if (item.getStatus() == 1) {
            couponTypeTextView.setText("生效中");
            couponTypeTextView.setBackground(mContext.getResources().getDrawable(2131165388));
            couponTypeTextView.setTextColor(mContext.getResources().getColor(2131034758));
            helper.e(R.id.vip, true);
            helper.e(R.id.msg, false);
        } else {
            helper.e(R.id.msg, true);
            if (item.getStatus() == 3) {
                helper.setText(R.id.msg, "(已退款）");
                helper.h(R.id.msg, mContext.getResources().getColor(2131034758));
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.msg, "(退款处理中）");
                helper.h(R.id.msg, mContext.getResources().getColor(2131034942));
            }

            couponTypeTextView.setText("已失效");
            couponTypeTextView.setBackground(mContext.getResources().getDrawable(2131165389));
            couponTypeTextView.setTextColor(mContext.getResources().getColor(2131034493));
            helper.e(R.id.vip, false);
        }
    }

}
