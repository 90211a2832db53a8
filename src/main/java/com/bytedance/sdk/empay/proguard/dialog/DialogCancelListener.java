/*
 * Cancel listener that accepts dialog parameters but keeps none of them and does nothing when the
 * dialog is cancelled.
 */
package com.bytedance.sdk.empay.proguard.dialog;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public DialogCancelListener(DialogParams params) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
