/*
 * Adapts a dialog's dismiss event to an AlertDialogUtil.DismissCallback, forwarding each dismissal
 * to that callback.
 */
package com.nx.ninxiangleshua.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final AlertDialogUtil host;
    public final AlertDialogUtil.DismissCallback dismissCallback;


    public DialogDismissListener(AlertDialogUtil util, AlertDialogUtil.DismissCallback callback) {
        this.host = util;
        this.dismissCallback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null callback is accepted and turns dismissal into a no-op here.
        if (null != dismissCallback) {
            dismissCallback.onDismiss();
        }
    }
}
