/*
 * A second checkbox toggle for VipActivity that flips the same agreementChecked flag as
 * VipAgreementToggleClickListener. Whichever box was tapped last decides whether either pay
 * listener may request an order.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.ImageView;

import com.nx.ninxiangleshua.R;

public class VipSecondToggleClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final ImageView imageView;

    public VipSecondToggleClickListener(VipActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (activity.agreementChecked) {
            imageView.setImageResource(R.mipmap.iv_vip_uncheck);
        } else {
            imageView.setImageResource(R.mipmap.iv_select_checked);
        }
        activity.agreementChecked = !activity.agreementChecked;
    }
}
