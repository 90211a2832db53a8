/*
 * Undoes a popup's background dimming when the popup closes. It resets the host window alpha to
 * 1.0, then calls the manager's dismissCallback if one is set at the moment of dismissal.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow关闭时恢复背景透明度
 */
public class AlphaRestoreDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindowManager popupManager;
    public final Context context;

    public AlphaRestoreDismissListener(PopupWindowManager popupManager, Context context) {
        this.popupManager = popupManager;
        this.context = context;
    }

    @Override
    public void onDismiss() {
        // 恢复背景透明度
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // The context must be an Activity, because its window is cast and changed; an alpha of 1.0
        // is fully opaque.
        lp.alpha = 1.0f;
        ((Activity) context).getWindow().setAttributes(lp);

        // 回调通知
        if (popupManager.dismissCallback != null) {
            popupManager.dismissCallback.onDismiss();
        }
    }
}
