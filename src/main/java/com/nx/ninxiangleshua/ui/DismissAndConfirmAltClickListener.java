/*
 * Button click handler that first dismisses the stored AlertDialog and then runs the
 * ActionCallback, so the callback always sees the dialog already closed.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissAndConfirmAltClickListener implements View.OnClickListener {
    public final AlertDialogUtil host;
    public final AlertDialog dialog;
    public final AlertDialogUtil.ActionCallback confirmCallback;

    public DismissAndConfirmAltClickListener(AlertDialogUtil util, AlertDialog alertDialog, AlertDialogUtil.ActionCallback confirm) {
        this.host = util;
        this.dialog = alertDialog;
        this.confirmCallback = confirm;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // There is no null check here, so confirmCallback must be non-null when the listener is
        // built.
        confirmCallback.onAction();
    }
}
