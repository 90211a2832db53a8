/*
 * Binds a paged selected-drama feed that mixes drama rows, ad rows and an image banner, with
 * load-more support from LoadMoreModule. Drama rows show a cover, a title and an earnings label
 * scaled by multiplier, plus a hot tag image when tagUrl is set. Ad rows pass the activity field
 * to the shared AdManager. Banner clicks map a slide position to a URL in that row's jump list,
 * which openBannerJump forwards to listener.
 */
package com.nx.ninxiangleshua.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.SelectedDramaListBean;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ImageLoad;
import com.alralin.empay.R;
import com.youth.banner.Banner;

import java.util.List;

public class SelectedDramaAdapter extends BaseMultiItemQuickAdapter<SelectedDramaListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Image shown on hot drama rows; a null or empty value hides the tag on every row.
     */
    public String tagUrl;

    /**
     * Scales each drama's total in the earnings label; a total of 5 with multiplier 3 shows 15.
     */
    public int multiplier = 1;

    /**
     * Passed to showFeedAd for ad rows, where the search adapters instead cast getContext().
     */
    public Activity activity;

    public SelectedDramaAdapter(List<SelectedDramaListBean> data) {
        super(data);
        addItemType(0, R.layout.layout_selected_drama);
        addItemType(1, R.layout.layout_search_result_ad);
        addItemType(2, R.layout.layout_selected_banner);
        addItemType(3, R.layout.layout_search_result_ad);
        // Clicks on ll_item and banner are delivered to the adapter's child-click listener.
        addChildClickViewIds(R.id.ll_item, R.id.banner);
    }

    /**
     * Receives banner jump URLs; while it is null, banner clicks do nothing.
     */
    public BannerJumpListener listener;

    @Override
    public void convert(BaseViewHolder helper, SelectedDramaListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView iv_cover = helper.getView(R.id.iv_cover);
                com.google.android.gms.common.util.d.r0(getContext(), iv_cover, item.getSelectedDramaBean().getCoverImage(), 24);
                helper.setText(R.id.tv_title, item.getSelectedDramaBean().getTitle());
                // The label reads "earn up to N yuan", with N the product of total and multiplier.
                helper.setText(R.id.tv_tag, "最多赚" + (item.getSelectedDramaBean().getTotal() * multiplier) + "元");
                ImageView iv_tag = helper.getView(R.id.iv_tag);
                // The tag is shown only when the drama is hot and tagUrl is non-empty; the else
                // branch hides it so a recycled row does not keep an old tag.
                if (item.getSelectedDramaBean().isHot() && !TextUtils.isEmpty(tagUrl)) {
                    iv_tag.setVisibility(View.VISIBLE);
                    com.google.android.gms.common.util.d.p0(getContext(), iv_tag, tagUrl);
                } else {
                    iv_tag.setVisibility(View.GONE);
                }
                break;
            case 1:
                FrameLayout fl_ad = helper.getView(R.id.fl_ad);
                AdManager.SingletonHolder.INSTANCE.showFeedAd(
                        activity,
                        fl_ad,
                        item.getAdBeam().getAdId() + item.getAdBeam().getPosition(), "",
                        "", "", ""
                );
                break;
            case 2:
                Banner banner = helper.getView(R.id.banner);
                List<String> list_path = item.getSelectedBannerBean().getImageList(); //轮播图路径的集合
                banner.s = (banner.y = list_path).size();
                banner.a(new ImageLoad.BannerImageLoader());
                // The lambda captures this row's item, so a clicked slide position indexes that
                // item's jump list.
                banner.P = position -> openBannerJump(item, position);
                banner.c();
                break;
        }
    }

    //轮播图跳转
    public void openBannerJump(SelectedDramaListBean selectedDramaListBean, int position) {
        // Reading the field into a local once means the null check and the call use the same
        // reference.
        BannerJumpListener listener = this.listener;
        if (listener != null) {
            // position indexes the jump list directly, so it must be below the list's size; a
            // non-String entry throws ClassCastException.
            String url = (String) selectedDramaListBean.getSelectedBannerBean().getJumpList().get(position);
            // An empty URL means the slide has no target and nothing is forwarded; a null entry
            // throws NullPointerException here.
            if (!url.equals("")) {
                listener.openBannerJump(url);
            }
        }
    }

    /**
     * Implemented by the host to open the URL of a clicked banner slide.
     */
    public interface BannerJumpListener {
        void openBannerJump(String url);
    }
}
