/*
 * Handles the popup's retry button: it dismisses the popup, sets the drama fragment's visible hint
 * back to true and posts message 1 to the handler after 1000 ms.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class DramaPopupRetryClickListener implements View.OnClickListener {
    public final DramaDetailActivity activity;

    public DramaPopupRetryClickListener(DramaDetailActivity activity) {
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
        // Earlier pending work is dropped first, so only this one delayed message 1 stays queued.
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(1, 1000L);
    }
}
