package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/**
 * Stand-in for the TTCJPay SDK's round check box: a plain CheckBox (b) inside a frame that takes
 * the clicks; the style flags only change how the SDK draws it.
 */
public class CJPayCircleCheckBox extends FrameLayout {
    public final CheckBox b;
    public boolean iesNewStyle;
    public boolean withCircleWhenUnchecked;

    public CJPayCircleCheckBox(Context context) {
        this(context, null);
    }

    public CJPayCircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new CheckBox(context);
        b.setClickable(false);
        b.setFocusable(false);
        addView(b);
    }

    public CheckBox getCheckBox() {
        return b;
    }

    public void setChecked(boolean checked) {
        b.setChecked(checked);
    }

    public void setIESNewStyle(boolean newStyle) {
        iesNewStyle = newStyle;
    }

    public void setWithCircleWhenUnchecked(boolean withCircle) {
        withCircleWhenUnchecked = withCircle;
    }
}
