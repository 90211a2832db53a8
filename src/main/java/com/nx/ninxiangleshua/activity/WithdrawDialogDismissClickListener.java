/*
 * Closes the withdraw page's bindDialog, which must already exist when the click arrives.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class WithdrawDialogDismissClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawDialogDismissClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindDialog.dismiss();
    }
}
