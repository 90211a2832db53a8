/*
 * Binds the root ConstraintLayout of ScienceMainFragment by id when constructed, and fails at once
 * if the view is absent or of another type.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class ScienceMainFragment_ViewBinding implements Unbinder {
    @UiThread
    public ScienceMainFragment_ViewBinding(ScienceMainFragment scienceMainFragment, View view) {
        scienceMainFragment.mClRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
