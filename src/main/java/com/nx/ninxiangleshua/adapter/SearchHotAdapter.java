/*
 * Binds hot-search words either as a hot row, with an icon and its own text view, or as a plain
 * row, chosen by the item's hot flag.
 */
package com.nx.ninxiangleshua.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.SearchHotBean;
import com.alralin.empay.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {
    public SearchHotAdapter(int layoutResId, List<SearchHotBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchHotBean item) {
        // Both branches set both views' visibility, since a row view is recycled between hot and
        // plain items and would otherwise keep the previous layout.
        if (item.isHot()) {
            helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.setText(R.id.tv_content_hot,item.getWord());
        } else {
            helper.getView(R.id.iv_hot).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content,item.getWord());
        }
    }
}
