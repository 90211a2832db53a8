/*
 * Binds search results: playlet rows (type 0) with a cover, title, description and category, and
 * feed-ad rows (type 1) filled through the shared AdManager. The public keyword field highlights
 * its first occurrence in each title in the accent color. The keyword is read only while a row
 * binds, so rows already on screen keep their old styling until they are bound again.
 */
package com.nx.ninxiangleshua.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.SearchResultListBean;
import com.nx.ninxiangleshua.util.AdManager;
import com.alralin.empay.R;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchResultListBean, BaseViewHolder> {

    /**
     * Null turns highlighting off; it is read anew on each bind.
     */
    public String keyword;

    public SearchResultAdapter(List<SearchResultListBean> data) {
        super(data);
        addItemType(0, R.layout.layout_search_result);
        addItemType(1, R.layout.layout_search_result_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultListBean item) {
        // This switch reads item.getItemType() directly, which matches the holder's view type
        // because the holder type is created from the same value.
        switch (item.getItemType()) {
            case 0:
                ImageView iv_cover = helper.getView(R.id.iv_cover);
                com.google.android.gms.common.util.d.r0(getContext(), iv_cover, item.getMainPlayletBean().getCoverImage(), 20);

                TextView tv_title = helper.getView(R.id.tv_title);
                // indexOf finds only the first case-sensitive match; for keyword "ab" in title
                // "xabab" the index is 1 and the span covers characters 1 to 3.
                int index = keyword == null ? -1 : item.getMainPlayletBean().getTitle().indexOf(keyword);
                if (keyword == null || index < 0) {
                    tv_title.setText(item.getMainPlayletBean().getTitle());
                } else {
                    SpannableString spannableString = new SpannableString(item.getMainPlayletBean().getTitle());
                    // The span end is exclusive, so index + keyword.length() stops right after the
                    // matched text.
                    spannableString.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(R.color.accent)),
                            index,
                            index + keyword.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                    tv_title.setText(spannableString);
                }
                helper.setText(R.id.tv_desc, item.getMainPlayletBean().getPlayletDesc());
                helper.setText(R.id.tv_tag, item.getMainPlayletBean().getCategoryName());
                break;
            case 1:
                // getContext() is cast to Activity, so hosting the list in a non-Activity context
                // makes this bind throw ClassCastException.
                FrameLayout fl_ad = helper.getView(R.id.fl_ad);
                // The ad is keyed only by the bean's map key.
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
