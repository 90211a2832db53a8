/*
 * Binds a drama card with cover, title and a reward tag, and supports load-more paging through
 * LoadMoreModule. Taps on ll_item go to the adapter's child-click listener, registered in the
 * constructor.
 */
package com.nx.ninxiangleshua.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.alralin.empay.R;

import java.util.List;

public class CommonDramaAdapter extends BaseQuickAdapter<SelectedDramaBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Multiplies each item's total in the tag text, so total 3 with multiplier 2 reads 最多赚6元. It
     * is read only in convert, so change it before binding or refresh afterwards.
     */
    public int rewardMultiplier = 1;//赚钱倍数

    public CommonDramaAdapter(int layoutResId, List<SelectedDramaBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectedDramaBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        com.google.android.gms.common.util.d.r0(getContext(), imageView, item.getCoverImage(), 20);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_tag)).setText("最多赚" + (item.getTotal() * rewardMultiplier) + "元");
        if (item.isHot()) {
            String hotUrl = "";
            if (!TextUtils.isEmpty(hotUrl)) {
                com.google.android.gms.common.util.d.p0(getContext(), imageView, hotUrl);
            }
        }
    }

}
