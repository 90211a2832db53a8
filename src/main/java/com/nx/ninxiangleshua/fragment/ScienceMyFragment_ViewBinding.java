/*
 * Binds ScienceMyFragment's two LinearLayout rows and the head image by id as the binding is
 * constructed. Each lookup casts the view to the stated class and fails with the named field if
 * the id is missing.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class ScienceMyFragment_ViewBinding implements Unbinder {
    @UiThread
    public ScienceMyFragment_ViewBinding(ScienceMyFragment scienceMyFragment, View view) {
        scienceMyFragment.llUser = Utils.findRequiredViewAsType(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        scienceMyFragment.llPrivacy = Utils.findRequiredViewAsType(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        scienceMyFragment.mIvHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    }

    /**
     * Leaves the bound fields untouched.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
