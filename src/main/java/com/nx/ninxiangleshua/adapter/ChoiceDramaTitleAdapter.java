/*
 * Renders one range tab of the episode picker as "min-max" text, bold and selected when the bean
 * is marked selected.
 */
package com.nx.ninxiangleshua.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.ChoiceDramaTitleBean;
import com.alralin.empay.R;

import java.util.List;

public class ChoiceDramaTitleAdapter extends BaseQuickAdapter<ChoiceDramaTitleBean, BaseViewHolder> {

    public ChoiceDramaTitleAdapter(int layoutResId, List<ChoiceDramaTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChoiceDramaTitleBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getMin() + "-" + item.getMax());
        // Both typeface and selected state are reset in the else branch so a recycled tab does not
        // stay bold; min 1 and max 30 shows "1-30".
        if (item.isSelect()) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setSelected(true);
        } else {
            tvTitle.setTypeface(Typeface.DEFAULT);
            tvTitle.setSelected(false);
        }
    }

}
