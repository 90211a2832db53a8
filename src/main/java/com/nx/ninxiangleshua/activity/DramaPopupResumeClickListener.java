/*
 * Handles the popup's resume button: it closes the popup if one exists, restores the fragment's
 * visible hint and queues message 1 on the activity handler one second later.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class DramaPopupResumeClickListener implements View.OnClickListener {
    public final DramaDetailActivity activity;

    public DramaPopupResumeClickListener(DramaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        if (activity.dramaWidget != null) {
            activity.dramaWidget.getFragment().setUserVisibleHint(true);
        }
        // Passing null removes every pending callback and message, so repeated clicks never stack
        // up copies of message 1.
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(1, 1000L);
    }
}
