/*
 * Binds withdrawal history records: a channel label, the amount followed by 元, a status text and
 * the withhold date.
 */
package com.nx.ninxiangleshua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.WithdrawListBean;
import com.alralin.empay.R;

import java.util.List;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawListBean.RedemptionRecord, BaseViewHolder> {

    public WithdrawListAdapter(int layoutResId, List<WithdrawListBean.RedemptionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawListBean.RedemptionRecord item) {
        // Channel 0 gets the first label, and every other value falls to the second.
        helper.setText(R.id.tv_title, item.getApplyChannel() == 0 ? "支付宝提现" : "微信提现");
        helper.setText(R.id.tv_price, item.getRedemptionAmount() + "元");
        // Status 0 shows "withdrawal failed", 1 "withdrawal succeeded" and 2 "applying".
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_state, "提现失败");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_state, "提现成功");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_state, "申请中");
        }
        // The date string is displayed exactly as the record holds it, with no formatting here.
        helper.setText(R.id.tv_time, item.getWithholdDate());
    }
}
