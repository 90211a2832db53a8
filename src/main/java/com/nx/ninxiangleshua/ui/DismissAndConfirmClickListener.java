/*
 * Click handler that dismisses the stored AlertDialog first and only then runs the ActionCallback,
 * so any follow-up work starts after the dialog is closed.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissAndConfirmClickListener implements View.OnClickListener {
    public final AlertDialogUtil host;
    public final AlertDialog dialog;
    public final AlertDialogUtil.ActionCallback confirmCallback;

    public DismissAndConfirmClickListener(AlertDialogUtil util, AlertDialog alertDialog, AlertDialogUtil.ActionCallback confirm) {
        this.host = util;
        this.dialog = alertDialog;
        this.confirmCallback = confirm;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // confirmCallback is called without a null check and must be supplied.
        confirmCallback.onAction();
    }
}
