/*
 * Handles taps on MainFragment's tag strip. It marks only the tapped tag as selected and, when the
 * home-page tag config exists, requests a full-screen ad with that tag's id, name and probability.
 * It then redraws the tags and moves the pager to the tapped position.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nx.ninxiangleshua.util.AdManager;

public class MainTabItemClickListener implements OnItemClickListener {
    public final MainFragment fragment;

    public MainTabItemClickListener(MainFragment f) { this.fragment = f; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < fragment.tagAdapter.getData().size(); i++) {
            fragment.tagAdapter.getData().get(i).setSelect(i == position);
        }
        if(fragment.homePageTag!=null){
            // No callback is passed, so the tab switch below runs without waiting on the ad.
            AdManager.getInstance().requestFullScreenAd(fragment.getActivity(), fragment.homePageTag.getAdid(),fragment.homePageTag.getAdname(),"","",fragment.homePageTag.getProbability(),null);
        }
        fragment.tagAdapter.notifyDataSetChanged();
        fragment.viewPager.setCurrentItem(position);
    }
}
