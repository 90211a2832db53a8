/*
 * Dismiss listener attached by PopupLocationHelper.showAtLocation. It resets the Activity window
 * alpha from the 0.5 dimming back to 1.0, then calls the helper's dismissCallback if one is set
 * when the popup closes.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 透明度恢复监听器
 */
public class PopupAlphaResetListener implements PopupWindow.OnDismissListener {
    public final PopupLocationHelper popupManager;
    public final Context context;

    public PopupAlphaResetListener(PopupLocationHelper helper, Context context) {
        this.popupManager = helper;
        this.context = context;
    }

    @Override
    public void onDismiss() {
        // 恢复背景透明度
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        // The context must be an Activity, because its window is cast and changed.
        layoutParams.alpha = 1.0f;
        ((Activity) context).getWindow().setAttributes(layoutParams);

        // 回调通知关闭
        if (popupManager.dismissCallback != null) {
            popupManager.dismissCallback.onDismiss();
        }
    }
}
