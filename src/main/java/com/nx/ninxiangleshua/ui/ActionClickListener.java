/*
 * Click listener that runs the given ActionCallback and nothing else, so the dialog stays open;
 * AlertDialogUtil.showCloseDialog attaches one to its confirm text.
 */
package com.nx.ninxiangleshua.ui;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final AlertDialogUtil util;
    public final AlertDialogUtil.ActionCallback callback;

    public ActionClickListener(AlertDialogUtil util, AlertDialogUtil.ActionCallback callback) {
        this.util = util;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onAction();
    }
}
