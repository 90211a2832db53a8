/*
 * Shows watch history as a mixed list of section headers and drama rows, choosing each row's
 * layout from the bean's item type: 0 for a drama and 1 for a header. Bean types must match the
 * codes registered in the constructor.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.nx.ninxiangleshua.entry.HistoryDramaListBean;
import com.alralin.empay.R;

import java.util.List;

public class HistoryDramaListAdapter extends BaseMultiItemQuickAdapter<HistoryDramaListBean, BaseViewHolder> {

    public HistoryDramaListAdapter(List<HistoryDramaListBean> data) {
        super(data);
        addItemType(0, R.layout.item_history_drama);
        addItemType(1, R.layout.item_history_header);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryDramaListBean item) {
        switch (item.getItemType()) {

            case 0:
                ImageView imageView = helper.getView(R.id.iv_cover);
                // Type 0 beans must carry a non-null HistoryDramaBean, since its fields are read
                // without a check.
                HistoryDramaBean historyDramaBean = item.getHistoryDramaBean();
                com.google.android.gms.common.util.d.r0(getContext(), imageView, historyDramaBean.getCoverImage(), 15);
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getHistoryDramaBean().getTitle());
                // Progress and total are concatenated, so 3 and 40 show 观看到第3集 and 40集全.
                helper.setText(R.id.tv_history_progress, "观看到第"+historyDramaBean.getLastWatchNum()+"集");
                helper.setText(R.id.tv_episode_total, historyDramaBean.getTotal()+"集全");
                break;

            case 1:
                // Header rows use only the bean's text.
                helper.setText(R.id.tv_header_title, item.getText());
                break;
        }
    }

}
