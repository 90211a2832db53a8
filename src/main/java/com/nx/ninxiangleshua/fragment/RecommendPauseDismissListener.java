/*
 * Dismisses MainRecommendFragment's pause overlay with the same effect as continuing: the overlay
 * is hidden, the paused flag is cleared, and the draw widget's fragment, when present, is marked
 * visible.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

public class RecommendPauseDismissListener implements View.OnClickListener {
    public final MainRecommendFragment fragment;

    public RecommendPauseDismissListener(MainRecommendFragment f) { this.fragment = f; }

    @Override
    public void onClick(View v) {
        fragment.mClPause.setVisibility(View.GONE);
        fragment.paused = false;
        if (fragment.drawWidget != null)
            fragment.drawWidget.getFragment().setUserVisibleHint(true);
    }
}
