package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the TTCJPay SDK's themed button: a plain Button.
 */
public class CJPayCustomButton extends Button {
    public CJPayCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
