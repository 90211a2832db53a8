/*
 * Closes the withdraw condition dialog only when it exists and is on screen, so clicks before it
 * is created or after it closes do nothing.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class WithdrawDialogCloseClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawDialogCloseClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.conditionDialog != null && this.activity.conditionDialog.isShowing()) {
            this.activity.conditionDialog.dismiss();
        }
    }
}
