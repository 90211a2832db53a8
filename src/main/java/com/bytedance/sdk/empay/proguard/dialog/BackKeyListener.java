/*
 * Key listener that consumes the first back-key event, so a back press does not cancel the dialog.
 * The dialog passed in is only stored.
 */
package com.bytedance.sdk.empay.proguard.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键的首次按下
 *
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final CommonDialog dialog;

    public BackKeyListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
