/*
 * Binds a search recommendation list that mixes content rows (type 0) with feed-ad rows (type 1).
 * Content rows load a cover through r0 and set the title and category name. Ad rows hand the fl_ad
 * container and the bean's map key to the shared AdManager instance.
 */
package com.nx.ninxiangleshua.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.SearchRecommendListBean;
import com.nx.ninxiangleshua.util.AdManager;
import com.alralin.empay.R;

import java.util.List;

public class SearchRecommendAdapter extends BaseMultiItemQuickAdapter<SearchRecommendListBean, BaseViewHolder> {


    public SearchRecommendAdapter(List<SearchRecommendListBean> data) {
        super(data);
        addItemType(0, R.layout.layout_search_recommend);
        addItemType(1, R.layout.layout_search_result_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchRecommendListBean item) {
        // The holder's view type is the bean's item type, fixed when the holder was created; any
        // type other than 0 or 1 binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView iv_cover = helper.getView(R.id.iv_cover);
                com.google.android.gms.common.util.d.r0(getContext(), iv_cover, item.getSearchRecommendBean().getCoverImage(), 15);
                helper.setText(R.id.tv_title, item.getSearchRecommendBean().getTitle());
                helper.setText(R.id.tv_tag, item.getSearchRecommendBean().getCategoryName());
                break;
            case 1:
                // getContext() is cast to Activity for showFeedAd below, so the RecyclerView
                // hosting this adapter must have an Activity context or the bind throws
                // ClassCastException.
                FrameLayout fl_ad = helper.getView(R.id.fl_ad);
                // Ad rows pass the bean's map key and four empty strings. Each bind asks for the
                // ad into fl_ad again.
                AdManager.SingletonHolder.INSTANCE.showFeedAd(
                        (Activity) getContext(),
                        fl_ad,
                        item.getFeedAdBean().getMapKey(), "",
                        "", "", ""
                );
                break;
        }
    }
}
