/*
 * Shared helper that shows a popup at a spot relative to an anchor view and can dim the Activity
 * window while the popup is open. The popup comes from the public popupWindow field, which must be
 * assigned before showAtLocation is called. PopupAlphaResetListener undoes the dimming when the
 * popup closes.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow工具
 */
public class PopupLocationHelper {
    public static PopupLocationHelper instance;
    public PopupWindow popupWindow;
    public LocationDismissCallback dismissCallback;
    public boolean dimBackground = true;

    /**
     * Created lazily on the first call; every later call returns the same helper.
     */
    public static PopupLocationHelper getInstance() {
        if (instance == null) {
            synchronized (PopupLocationHelper.class) {
                if (instance == null) {
                    instance = new PopupLocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 自定义位置显示 PopupWindow
     *
     * @param context     上下文
     * @param anchor      锚点
     * @param gravity     位置
     * @param offsetX     x偏移
     * @param offsetY     y偏移
     */
    public PopupWindow showAtLocation(Context context, View anchor, int gravity, int offsetX, int offsetY) {
        if (dimBackground) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().setAttributes(lp);
        }

        // 获取控件在屏幕上的位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // The position is the anchor's screen position plus the offsets, applied with the given
        // gravity. An anchor at (100, 400) with offsets (0, 20) shows at (100, 420).
        popupWindow.showAtLocation(anchor, gravity, location[0] + offsetX, location[1] + offsetY);
        popupWindow.setOnDismissListener(new PopupAlphaResetListener(this, context));
        return popupWindow;
    }

    /**
     * 关闭回调
     */
    public interface LocationDismissCallback {
        void onDismiss();
    }
}
