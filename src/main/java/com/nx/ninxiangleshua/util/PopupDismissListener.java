/*
 * When a popup closes, restores full opacity on the activity window behind it. It then forwards
 * the dismissal to the popup manager's dismissCallback when one is set.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindowManager popup;
    public final Context context;

    public PopupDismissListener(PopupWindowManager popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onDismiss() {
        // context must be an Activity, since it is cast to reach its window.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(params);
        if (popup.dismissCallback != null) {
            popup.dismissCallback.onDismiss();
        }
    }
}
