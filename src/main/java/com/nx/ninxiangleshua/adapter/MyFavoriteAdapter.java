/*
 * Binds a favourites row with cover, title and watch progress, plus a selection icon that is shown
 * only in edit mode. It supports load-more paging through LoadMoreModule.
 */
package com.nx.ninxiangleshua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.MyFavoriteBean;
import com.alralin.empay.R;

import java.util.List;

public class MyFavoriteAdapter extends BaseQuickAdapter<MyFavoriteBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set by the caller; the adapter must be refreshed afterwards because only convert reads it.
     */
    public boolean editMode = false;

    public MyFavoriteAdapter(int layoutResId, List<MyFavoriteBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyFavoriteBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        com.google.android.gms.common.util.d.r0(getContext(), imageView, item.getCoverImage(), 15);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        helper.setText(R.id.tv_watch_progress, "看到第" + item.getLastWatchNum() + "集");
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (editMode) {
            ivSelect.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_favorite_selected);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_favorite_unselected);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
            // Leaving edit mode clears each bean's selection as it is bound, so rows start
            // unselected when edit mode returns. Beans not yet bound keep their flag until they
            // are drawn.
            item.setSelect(false);
        }
    }

}
