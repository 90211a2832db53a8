/*
 * Consumes the first back-key event so back does not close the dialog. The constructor ignores the
 * DialogParams it receives.
 */
package com.bytedance.sdk.empay.proguard.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键的首次按下
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public DialogKeyListener(DialogParams params) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
