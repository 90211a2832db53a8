/*
 * Keeps the checkbox image in step with VipActivity.agreementChecked, which
 * VipActVarPayClickListener also reads before it requests an order.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.ImageView;

import com.nx.ninxiangleshua.R;

/**
 * Toggles the agreement checkbox tied to agreementChecked. VipFeaturePayClickListener reads that flag.
 */
public class VipAgreementToggleClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final ImageView imageView;

    public VipAgreementToggleClickListener(VipActivity vipActivity, ImageView imageView) {
        this.activity = vipActivity;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The image is chosen from the state before the flip: a checked box (true) gets the
        // unchecked icon, and the flag then becomes false.
        if (this.activity.agreementChecked) {
            this.imageView.setImageResource(R.mipmap.iv_vip_uncheck);
        } else {
            this.imageView.setImageResource(R.mipmap.iv_select_checked);
        }
        this.activity.agreementChecked = !this.activity.agreementChecked;
    }
}
