/*
 * When the pause ad's feed load succeeds, passes the fragment's ad container, the scene
 * "DramaDetailPause" and the pause ad's id and name to AdManager's showFeedAd, then hides the
 * pause icon and the background view; a failed load changes nothing.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nx.ninxiangleshua.util.AdManager;

public class AdPauseListener implements AdManager.FeedLoadCallback {
    public final MainRecommendFragment fragment;
    
    public AdPauseListener(MainRecommendFragment fragment) { this.fragment = fragment; }
    
    @Override
    public void onSuccess() {
        FragmentActivity activity = fragment.getActivity();
        // pauseAd must already be set on the fragment, since its id and name are read here.
        AdManager.SingletonHolder.INSTANCE.showFeedAd(activity, fragment.mFlAdContain, "DramaDetailPause", fragment.pauseAd.getAdid(), fragment.pauseAd.getAdname(), "", "");
        fragment.mIvPause.setVisibility(View.GONE);
        fragment.viewBg.setVisibility(View.GONE);
    }
    
    @Override
    public void onFailure() {
    }
}
