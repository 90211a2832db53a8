/*
 * Plain holder of text, color, weight, listener and size settings for a dialog. It also has a
 * helper that shows a TextView only when its content is non-empty.
 */
package com.bytedance.sdk.empay.proguard.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo;

import java.lang.ref.WeakReference;

public class DialogParams {
    public CJPayButtonInfo buttonInfo;
    public String singleText;
    public boolean singleBold;
    public int singleColor;
    public View.OnClickListener singleClickListener;
    public String cancelText;
    public int cancelColor;
    public boolean cancelBold;
    public View.OnClickListener cancelClickListener;
    public String confirmText;
    public int confirmColor;
    public boolean confirmBold;
    public View.OnClickListener confirmClickListener;
    public String subTitle;
    public int subTitleColor;
    public int subTitleBold;
    public String content;
    public int contentColor;
    @DrawableRes
    public int iconRes = -1;
    public int gravity = -1;
    public String title;
    public int titleColor;
    public boolean titleBold;
    public int width;
    /**
     * Held weakly, so keeping these parameters does not keep the Activity alive.
     */
    public WeakReference<Activity> activityRef;
    public boolean cancelable = false;

    /**
     * textView is used without a null check, and isBold is unboxed when content is non-empty, so
     * neither may be null then.
     */
    public final void bindText(TextView textView, String content, Boolean isBold, int color, float size) {
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
            if (isBold) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            textView.setTextColor(color);
            textView.setVisibility(View.VISIBLE);
            // A size of zero or less keeps the view's current text size. setTextSize(float) takes
            // the value in scaled pixels.
            if (size > 0) {
                textView.setTextSize(size);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
