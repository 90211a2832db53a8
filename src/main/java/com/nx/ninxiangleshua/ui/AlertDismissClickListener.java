/*
 * Click handler that only dismisses the AlertDialog given at construction; the AlertDialogUtil
 * reference is stored but not read when the click happens.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertDismissClickListener implements View.OnClickListener {
    public final AlertDialogUtil host;
    public final AlertDialog dialog;

    public AlertDismissClickListener(AlertDialogUtil util, AlertDialog alertDialog) {
        this.host = util;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
