/*
 * Shared manager that builds one PopupWindow and later shows it next to an anchor with an
 * animation. createPopup must run before showWithAnimation, because the latter uses the
 * popupWindow field that createPopup sets. Each createPopup call replaces the previous popup.
 * Showing can dim the Activity window and registers a PopupDismissListener.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow管理器
 */
public class PopupWindowManager {
    public static PopupWindowManager instance;
    public PopupWindow popupWindow;
    public PopupDismissCallback dismissCallback;
    public boolean dimBackground = true;

    /**
     * Created lazily on the first call; later calls return the same manager.
     */
    public static PopupWindowManager getInstance() {
        if (instance == null) {
            synchronized (PopupWindowManager.class) {
                if (instance == null) {
                    instance = new PopupWindowManager();
                }
            }
        }
        return instance;
    }

    public PopupWindowManager createPopup(Context context, View contentView, int width, int height, boolean isTouchable) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        popupWindow = new PopupWindow(contentView, width, height);
        if (isTouchable) {
            ColorDrawable dw = new ColorDrawable(context.getResources().getColor(android.R.color.transparent));
            popupWindow.setBackgroundDrawable(dw);
        }
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // The popup always takes focus and touches; isTouchable only decides whether it handles
        // touches outside its bounds.
        popupWindow.setOutsideTouchable(isTouchable);

        // Returns the shared instance so calls can be chained, as in
        // getInstance().createPopup(...).showWithAnimation(...).
        return instance;
    }

    public PopupWindow showWithAnimation(Context context, View anchor, int gravity, int offsetX,
                                         int offsetY, int animationStyle) {
        // The animation style is set before showing so that it applies to this show.
        popupWindow.setAnimationStyle(animationStyle);
        // When dimBackground is true, the host window drops to half opacity; the context must be
        // an Activity for the cast.
        if (dimBackground) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().setAttributes(lp);
        }
        // 获取控件在屏幕上的位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Coordinates are the anchor's screen position plus the offsets, so an anchor at (50, 300)
        // with offsets (10, -20) gives (60, 280).
        popupWindow.showAtLocation(anchor, gravity, location[0] + offsetX, location[1] + offsetY);
        popupWindow.setOnDismissListener(new PopupDismissListener(this, context));
        return popupWindow;
    }

    /**
     * 关闭回调接口
     */
    public interface PopupDismissCallback {
        void onDismiss();
    }
}
