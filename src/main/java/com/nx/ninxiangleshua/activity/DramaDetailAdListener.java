/*
 * Reacts to loading the pause-ad feed. On success it renders the ad into the pause holder's
 * container using the ids from pauseAdConfig, then hides the pause icon and its background; on
 * failure nothing changes.
 */
package com.nx.ninxiangleshua.activity;

import com.nx.ninxiangleshua.util.AdManager;

public class DramaDetailAdListener implements AdManager.FeedLoadCallback {
    public final DramaDetailActivity activity;

    public DramaDetailAdListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override // com.nx.ninxiangleshua.util.AdManager.FeedLoadCallback
    public void onSuccess() {
        AdManager.SingletonHolder.INSTANCE.showFeedAd(this.activity, this.activity.pauseAdHolder.mFlAdContain, "DramaDetailPause", this.activity.pauseAdConfig.getAdid(), this.activity.pauseAdConfig.getAdname(), "播放详情页", "VideoPage");
        // 8 is View.GONE, so both views also stop taking layout space.
        this.activity.pauseAdHolder.mIvPause.setVisibility(8);
        this.activity.pauseAdHolder.viewBg.setVisibility(8);
    }

    @Override // com.nx.ninxiangleshua.util.AdManager.FeedLoadCallback
    public void onFailure() {
    }
}
