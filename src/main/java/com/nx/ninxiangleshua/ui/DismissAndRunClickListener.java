/*
 * Click handler that dismisses the dialog held in the AlertDialogUtil's dialog field and then
 * calls ConfirmCallback.onConfirm.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

public class DismissAndRunClickListener implements View.OnClickListener {
    public final AlertDialogUtil host;
    public final AlertDialogUtil.ConfirmCallback actionCallback;

    public DismissAndRunClickListener(AlertDialogUtil util, AlertDialogUtil.ConfirmCallback callback) {
        this.host = util;
        this.actionCallback = callback;
    }

    @Override
    public void onClick(View view) {
        // The dialog is read from host at click time, so whatever dialog the util holds then is
        // the one closed.
        host.dialog.dismiss();
        actionCallback.onConfirm();
    }
}
