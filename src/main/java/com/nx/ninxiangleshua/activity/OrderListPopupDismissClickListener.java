/*
 * Closes the order list activity's popupWindow when clicked, and does nothing if the popup was
 * never created.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class OrderListPopupDismissClickListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public OrderListPopupDismissClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
