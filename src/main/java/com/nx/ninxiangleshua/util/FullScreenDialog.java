package com.nx.ninxiangleshua.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title bar; callers give its window the full-screen size and the content.
 */
public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
