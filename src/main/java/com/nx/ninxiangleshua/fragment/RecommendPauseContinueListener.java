/*
 * Resumes MainRecommendFragment from its pause overlay: it hides the overlay, clears the paused
 * flag and, if a draw widget exists, marks the widget's fragment visible again.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

public class RecommendPauseContinueListener implements View.OnClickListener {
    public final MainRecommendFragment fragment;

    public RecommendPauseContinueListener(MainRecommendFragment f) { this.fragment = f; }

    @Override
    public void onClick(View v) {
        fragment.mClPause.setVisibility(View.GONE);
        fragment.paused = false;
        if (fragment.drawWidget != null)
            fragment.drawWidget.getFragment().setUserVisibleHint(true);
    }
}
