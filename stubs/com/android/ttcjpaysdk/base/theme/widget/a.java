package com.android.ttcjpaysdk.base.theme.widget;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Stand-in for the TTCJPay SDK's obfuscated themed link span: a clickable span that reacts to
 * nothing unless a subclass overrides onClick.
 */
public class a extends ClickableSpan {
    @Override
    public void onClick(View widget) {
    }
}
