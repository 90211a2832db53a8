package com.android.ttcjpaysdk.base.framework;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TTCJPay SDK's obfuscated view-holder base: b is the content view, a its
 * context (both null without a view).
 */
public class c {
    public final Context a;
    public final View b;

    public c(View contentView) {
        b = contentView;
        a = contentView != null ? contentView.getContext() : null;
    }
}
