/*
 * The listener holds the WithdrawActivity and, on click, dismisses its success dialog only when
 * the dialog exists and is showing.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

/**
 * The button of the withdraw success dialog: closes it.
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public DialogDismissClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.successDialog != null && activity.successDialog.isShowing()) {
            activity.successDialog.dismiss();
        }
    }
}
