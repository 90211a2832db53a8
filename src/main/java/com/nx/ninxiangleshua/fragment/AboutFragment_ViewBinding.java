/*
 * Binds the five AboutFragment view fields from the inflated layout by id; BaseFragment calls
 * ButterKnife.bind before initView, so the fields are set before the click listeners are attached.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.R;

public class AboutFragment_ViewBinding implements Unbinder {


    @UiThread
    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
        target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
        target.llCheckUpdate = Utils.findRequiredViewAsType(source, R.id.llCheckUpdate, "field 'llCheckUpdate'", LinearLayout.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.mClRoot, "field 'mClRoot'", ConstraintLayout.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.mTvVersion, "field 'mTvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
