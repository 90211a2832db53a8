/*
 * Click listener that dismisses the AlertDialog it was built with and runs no callback; the dialog
 * reference must be non-null when a click arrives.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CloseOnlyListener implements View.OnClickListener {

    public final AlertDialogUtil util;
    public final AlertDialog dialog;
    public CloseOnlyListener(AlertDialogUtil util, AlertDialog dialog) {
        this.util=util;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
