package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click handler that calls the ActionCallback while the dialog is still showing and only
 * afterwards dismisses it; if the callback throws, the dismiss step is skipped.
 */
public class NotifyThenDismissClickListener implements View.OnClickListener {

    public final AlertDialogUtil host;
    public final AlertDialogUtil.ActionCallback confirmCallback;
    public final AlertDialog dialog;

    public NotifyThenDismissClickListener(AlertDialogUtil util, AlertDialogUtil.ActionCallback confirm, AlertDialog d) {
        this.host = util;
        this.confirmCallback = confirm;
        this.dialog = d;
    }

    @Override
    public void onClick(View view) {
        confirmCallback.onAction();
        dialog.dismiss();
    }
}
