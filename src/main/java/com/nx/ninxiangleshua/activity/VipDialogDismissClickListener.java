package com.nx.ninxiangleshua.activity;

import android.view.View;

/**
 * Dismisses tempDialog if present, then always shows the agreement dialog.
 */
public class VipDialogDismissClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public VipDialogDismissClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tempDialog != null) {
            activity.tempDialog.dismiss();
        }
        activity.showAgreementDialog();
    }
}
