/*
 * Handles the popup's replay button: it closes the popup, marks the drama fragment visible again
 * and queues message 1 on the activity handler after one second.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class DramaPopupReplayClickListener implements View.OnClickListener {
    public final DramaDetailActivity activity;

    public DramaPopupReplayClickListener(DramaDetailActivity activity) {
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
        // Clearing every pending callback and message first leaves only one message 1 in the
        // queue.
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.sendEmptyMessageDelayed(1, 1000L);
    }
}
