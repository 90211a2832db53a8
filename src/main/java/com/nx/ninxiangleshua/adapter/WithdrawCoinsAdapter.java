/*
 * Binds gold-coin redemption options: remaining redemptions, option text, and the item's select
 * flag copied to the tag container and three text views so their selected state switches together.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.WithdrawBean;
import com.alralin.empay.R;

import java.util.List;

public class WithdrawCoinsAdapter extends BaseQuickAdapter<WithdrawBean.GoldRedemption, BaseViewHolder> {


    public WithdrawCoinsAdapter(int layoutResId, List<WithdrawBean.GoldRedemption> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawBean.GoldRedemption item) {
        // The text reads "N times left"; a redemption count of 3 shows 剩余3次.
        helper.setText(R.id.tv_tag, "剩余" + item.getRedemptionNum() + "次");
        helper.setText(R.id.tv_select, item.getRedemptionText());
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_select = helper.getView(R.id.tv_select);
        TextView tv_hour = helper.getView(R.id.tv_hour);
        ((ConstraintLayout) helper.getView(R.id.cl_tag)).setSelected(item.isSelect());
        tv_select.setSelected(item.isSelect());
        tv_hour.setSelected(item.isSelect());
        tv_tag.setSelected(item.isSelect());
    }
}
