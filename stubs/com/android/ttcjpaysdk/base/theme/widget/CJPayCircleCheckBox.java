package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/**
 * Stand-in for the TTCJPay SDK's round check box: a plain CheckBox (b) over its circle (c) in a frame that takes
 * the clicks; the style flags only change how the SDK draws it.
 */
public class CJPayCircleCheckBox extends FrameLayout {
    public final CheckBox b;
    /** The circle drawn behind the box. */
    public final View c;
    public boolean iesNewStyle;
    public boolean withCircleWhenUnchecked;

    public CJPayCircleCheckBox(Context context) {
        this(context, null);
    }

    public CJPayCircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new View(context);
        addView(c);
        b = new CheckBox(context);
        b.setClickable(false);
        b.setFocusable(false);
        addView(b);
    }

    public CheckBox getCheckBox() {
        return b;
    }

    public boolean isChecked() {
        return b.isChecked();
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
