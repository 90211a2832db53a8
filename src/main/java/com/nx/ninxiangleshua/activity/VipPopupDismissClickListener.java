/*
 * Closes VipActivity's popDialog if it exists and always opens the agreement dialog afterwards, so
 * a click still works before popDialog is created.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

public class VipPopupDismissClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public VipPopupDismissClickListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.popDialog != null) {
            this.activity.popDialog.dismiss();
        }
        this.activity.showAgreementDialog();
    }
}
