/*
 * Click handler that only dismisses the AlertDialog it was built with; the AlertDialogUtil
 * reference is kept but plays no part in onClick.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialogUtil host;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialogUtil util, AlertDialog alertDialog) {
        this.host = util;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
