/*
 * Click listener that calls ConfirmCallback.onConfirm and then dismisses the stored dialog, so the
 * callback runs while the dialog is still showing; both must be non-null.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ConfirmCallbackListener implements View.OnClickListener {

    public final AlertDialogUtil util;
    public final AlertDialogUtil.ConfirmCallback callback;
    public final AlertDialog dialog;
    public ConfirmCallbackListener(AlertDialogUtil util, AlertDialogUtil.ConfirmCallback callback, AlertDialog dialog) {
        this.util=util;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        callback.onConfirm();
        dialog.dismiss();
    }
}
