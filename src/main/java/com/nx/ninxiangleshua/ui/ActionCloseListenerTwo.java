/*
 * Click listener that invokes the stored ActionCallback, then dismisses the stored AlertDialog, so
 * callback code runs before the dialog closes; both references must be non-null.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ActionCloseListenerTwo implements View.OnClickListener {

    public final AlertDialogUtil util;
    public final AlertDialogUtil.ActionCallback callback;
    public final AlertDialog dialog;
    public ActionCloseListenerTwo(AlertDialogUtil util, AlertDialogUtil.ActionCallback callback, AlertDialog dialog) {
        this.util=util;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        callback.onAction();
        dialog.dismiss();
    }
}
