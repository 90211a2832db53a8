/*
 * Click handler that dismisses the stored AlertDialog and then calls ConfirmCallback.onConfirm, so
 * the confirmation runs only after the dialog has been closed.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissAndRunAltClickListener implements View.OnClickListener {

    public final AlertDialogUtil host;
    public final AlertDialog dialog;
    public final AlertDialogUtil.ConfirmCallback actionCallback;

    public DismissAndRunAltClickListener(AlertDialogUtil util, AlertDialog alertDialog, AlertDialogUtil.ConfirmCallback callback) {
        this.host = util;
        this.dialog = alertDialog;
        this.actionCallback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // actionCallback is invoked without a null check and must be provided.
        actionCallback.onConfirm();
    }
}
