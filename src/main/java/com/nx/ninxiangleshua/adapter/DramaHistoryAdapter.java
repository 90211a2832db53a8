/*
 * Binds a watch-history row with cover, title, total episode count and the last episode watched.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.alralin.empay.R;

import java.util.List;

public class DramaHistoryAdapter extends BaseQuickAdapter<HistoryDramaBean, BaseViewHolder> {

    public DramaHistoryAdapter(int layoutResId, List<HistoryDramaBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryDramaBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        com.google.android.gms.common.util.d.r0(getContext(), imageView, item.getCoverImage(), 15);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_episode_total)).setText(item.getTotal() + "集全");
        // Both texts are plain concatenation, so lastWatchNum 12 shows 观看到第12集 and a total of 80
        // on the line above shows 80集全.
        helper.setText(R.id.tv_watch_progress, "观看到第" + item.getLastWatchNum() + "集");
    }

}
