/*
 * Builds a home feed of several card styles from SelectedDramaListBean items, choosing a layout
 * registered in the constructor by view type. Type 0 is a two-image banner whose taps open the
 * player for a drama id or open a web page. Type 2 is a cover card with category text and tag
 * images, and types 1, 3, 4 and 5 share a cover card with a description. Banner taps are handled
 * here, while taps on the registered child ids go to the caller's child-click listener.
 * hostActivity must be set before a banner with a URL is tapped.
 */
package com.nx.ninxiangleshua.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.SelectedDramaListBean;
import com.nx.ninxiangleshua.util.AspectRatioImageTarget;
import com.nx.ninxiangleshua.util.HalfSizeImageTarget;
import com.alralin.empay.R;

import java.util.List;

public class NewSelectedDramaAdapter extends BaseMultiItemQuickAdapter<SelectedDramaListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only as the host for opening a web page from a banner.
     */
    public Activity hostActivity;
    public String selectedTag;

    public NewSelectedDramaAdapter(List<SelectedDramaListBean> data) {
        super(data);
        addItemType(0, R.layout.item_new_selected_banner);
        addItemType(1, R.layout.item_new_selected_type1);
        addItemType(2, R.layout.item_new_selected_type2);
        addItemType(3, R.layout.item_new_selected_type3);
        addItemType(4, R.layout.item_new_selected_type4);
        addItemType(5, R.layout.item_new_selected_type5);
        addItemType(6, R.layout.item_new_selected_type6);
        // Taps on these ids are forwarded to the child-click listener set by the caller.
        addChildClickViewIds(R.id.ll_item, R.id.ll_more, R.id.cl_drama_item, R.id.iv_cover);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectedDramaListBean item) {
        // Dispatch uses the holder's view type, which follows the bean's item type through the
        // mapping above; types without a case bind nothing here.
        switch (helper.getItemViewType()) {

            case 0:
                ImageView bannerOne = helper.getView(R.id.iv_banner_one);
                // The banner bean must hold at least two images, index 0 for the left banner and
                // index 1 for the right; a shorter list throws IndexOutOfBoundsException while
                // binding.
                com.google.android.gms.common.util.d.p0(getContext(), bannerOne, item.getSelectedBannerBean().getImageList().get(0));
                bannerOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the item captured at bind time. A drama id takes
                        // priority, so url1 is opened only when the id is empty.
                        if (item.getSelectedBannerBean() != null) {
                            String ssUrl = item.getSelectedBannerBean().getDramaId();
                            String url = item.getSelectedBannerBean().getUrl1();
                            YGCaller yg = YG.get();
                            String tagCode = yg.getTagCode();
                            if (!TextUtils.isEmpty(ssUrl)) {
                                // The id must be numeric; a value such as "abc" makes parseInt
                                // throw NumberFormatException inside the click handler.
                                int id = Integer.parseInt(ssUrl);
                                // The position constant marks this tap as coming from the left
                                // banner.
                                PlayViewUtil.goToPlay(id, tagCode, false, false, null, PlayViewUtil.CommonPosition.TYPE_HOME_TOP_BANNER_LEFT);
                            } else if (!TextUtils.isEmpty(url)) {
                                PlayViewUtil.openNormalWeb(hostActivity, url);
                            }
                        }
                    }
                });

                ImageView bannerTwo = helper.getView(R.id.iv_banner_two);
                com.google.android.gms.common.util.d.p0(getContext(), bannerTwo, item.getSelectedBannerBean().getImageList().get(1));
                // Follows the same flow as the left banner, but with url2 and the right-banner
                // position constant; the drama id is read from the same field.
                bannerTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSelectedBannerBean() != null) {
                            String ssUrl = item.getSelectedBannerBean().getDramaId();
                            String url = item.getSelectedBannerBean().getUrl2();
                            YGCaller yg = YG.get();
                            String tagCode = yg.getTagCode();
                            if (!TextUtils.isEmpty(ssUrl)) {
                                int id = Integer.parseInt(ssUrl);
                                PlayViewUtil.goToPlay(id, tagCode, false, false, null, PlayViewUtil.CommonPosition.TYPE_HOME_TOP_BANNER_RIGHT);
                            } else if (!TextUtils.isEmpty(url)) {
                                PlayViewUtil.openNormalWeb(hostActivity, url);
                            }
                        }
                    }
                });
                break;

            case 2:
                // Each type 2 layout must contain iv_cover, tv_title, tv_tag, iv_tag and
                // iv_tag_second.
                ImageView imageView = helper.getView(R.id.iv_cover);
                com.google.android.gms.common.util.d.r0(getContext(), imageView, item.getSelectedDramaBean().getCoverImage(), 10);
                helper.setText(R.id.tv_title, item.getSelectedDramaBean().getTitle());
                helper.setText(R.id.tv_tag, item.getSelectedDramaBean().getCategoryName());

                ImageView ivTagImg = helper.getView(R.id.iv_tag);
                // The first tag image is loaded into a HalfSizeImageTarget when getTagUrl is
                // non-empty and hidden otherwise, so recycled cards drop stale tags.
                if (!TextUtils.isEmpty(item.getSelectedDramaBean().getTagUrl())) {
                    ivTagImg.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(item.getSelectedDramaBean().getTagUrl())
                            .into(new HalfSizeImageTarget(getContext(), ivTagImg));
                } else {
                    ivTagImg.setVisibility(View.GONE);
                }

                ImageView ivTagImgTwo = helper.getView(R.id.iv_tag_second);
                // A second tag image takes the place of the category text. When present, tv_tag is
                // hidden; when absent, the text is set again and shown.
                if (!TextUtils.isEmpty(item.getSelectedDramaBean().getTagimgUrl())) {
                    ivTagImgTwo.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(item.getSelectedDramaBean().getTagimgUrl())
                            .into(new AspectRatioImageTarget(getContext(), 18, ivTagImgTwo));
                    helper.setVisible(R.id.tv_tag, false);
                } else {
                    helper.setText(R.id.tv_tag, item.getSelectedDramaBean().getCategoryName());
                    helper.setVisible(R.id.tv_tag, true);
                    ivTagImgTwo.setVisibility(View.GONE);
                }

                break;

            case 1:
            case 3:
            case 4:
            case 5:
                // Types 1, 3, 4 and 5 share this binding, so each of their layouts must contain
                // iv_cover, tv_title, iv_tag, iv_tag_second, tv_tag and tv_desc.
                ImageView imageView2 = helper.getView(R.id.iv_cover);
                com.google.android.gms.common.util.d.r0(getContext(), imageView2, item.getSelectedDramaBean().getCoverImage(), 2);
                helper.setText(R.id.tv_title, item.getSelectedDramaBean().getTitle());
                ImageView ivTagTwo = helper.getView(R.id.iv_tag);
                if (!TextUtils.isEmpty(item.getSelectedDramaBean().getTagUrl())) {
                    ivTagTwo.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(item.getSelectedDramaBean().getTagUrl())
                            .into(new HalfSizeImageTarget(getContext(), ivTagTwo));
                } else {
                    ivTagTwo.setVisibility(View.GONE);
                }

                ImageView ivTagImgThree = helper.getView(R.id.iv_tag_second);
                // Here getTagimgUrl only decides whether the second tag shows. The image loaded is
                // a fixed address rather than the bean's URL, and 20 is passed to
                // AspectRatioImageTarget instead of the 18 used for type 2.
                if (!TextUtils.isEmpty(item.getSelectedDramaBean().getTagimgUrl())) {
                    ivTagImgThree.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load("http://static.cdn.example/fqqk/shouye/ic_tag_bottom_new.png")
                            .into(new AspectRatioImageTarget(getContext(), 20, ivTagImgThree));
                    helper.setVisible(R.id.tv_tag, false);
                } else {
                    helper.setText(R.id.tv_tag, item.getSelectedDramaBean().getCategoryName());
                    helper.setVisible(R.id.tv_tag, true);
                    ivTagImgThree.setVisibility(View.GONE);
                }

                // Only these shared types set a description.
                helper.setText(R.id.tv_desc, item.getSelectedDramaBean().getDesc());
                break;
        }
    }

}
