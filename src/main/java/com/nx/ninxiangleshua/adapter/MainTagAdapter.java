/*
 * Binds a category tab label, enlarging and bolding it when the bean is selected.
 */
package com.nx.ninxiangleshua.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.MainTagBean;
import com.alralin.empay.R;

import java.util.List;

public class MainTagAdapter extends BaseQuickAdapter<MainTagBean, BaseViewHolder> {

    public MainTagAdapter(int layoutResId, List<MainTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MainTagBean item) {
        helper.setText(R.id.tv_title, item.getCategoryName());
        boolean isSelect = item.isSelect();
        TextView textView = helper.getView(R.id.tv_title);
        // Selected tabs use 19 sp bold text and others 16 sp normal text, since one-argument
        // setTextSize takes sp. Both branches set size and style so recycled labels reset.
        if (isSelect) {
            textView.setTextSize(19);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            textView.setTextSize(16);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
