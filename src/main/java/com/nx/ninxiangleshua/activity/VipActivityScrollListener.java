/*
 * Turns the layout's up and down scroll signals into horizontal scrolls of VipActivity's
 * mRvVipContent.
 */
package com.nx.ninxiangleshua.activity;

import android.util.DisplayMetrics;

import com.nx.ninxiangleshua.ui.ScrollInterceptConstraintLayout;
import com.nx.ninxiangleshua.util.LogUtil;

/**
 * VipActivity's listener on mClSelected: ScrollInterceptConstraintLayout reaches the activity
 * through this$0 to page the guide images and open the page-guide popup.
 */
public class VipActivityScrollListener implements ScrollInterceptConstraintLayout.ScrollListener {
    /**
     * Kept for the listener's lifetime; it supplies the resources, TAG and mRvVipContent used
     * below.
     */
    public final VipActivity this$0;

    public VipActivityScrollListener(VipActivity activity) {
        this$0 = activity;
    }

    public void onScrollUp() {
        DisplayMetrics metrics = this$0.getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels;
        LogUtil.debug(this$0.TAG, "setScrollListener-displayWidth" + displayWidth);
        // A 2-pixel smooth nudge to the right; the width is only logged.
        this$0.mRvVipContent.smoothScrollBy(2, 0);
    }

    public void onScrollDown() {
        DisplayMetrics metrics = this$0.getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels;
        LogUtil.debug(this$0.TAG, "setScrollListener-displayWidth" + displayWidth);
        // Jumps one screen width left at once, then smooth-scrolls left by a distance far beyond
        // any content, which RecyclerView stops at its start. On a 1080-pixel-wide screen, for
        // example, the jump is 1080 pixels.
        this$0.mRvVipContent.scrollBy(-displayWidth, 0);
        this$0.mRvVipContent.smoothScrollBy(-50000000, 0);
    }
}
