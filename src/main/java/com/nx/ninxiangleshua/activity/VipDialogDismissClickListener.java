/*
 * Click handler for VipActivity; the null check means showAgreementDialog is still reached when
 * vipDialog was never created.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

/**
 * Dismisses vipDialog if present, then always shows the agreement dialog.
 */
public class VipDialogDismissClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public VipDialogDismissClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.vipDialog != null) {
            activity.vipDialog.dismiss();
        }
        activity.showAgreementDialog();
    }
}
