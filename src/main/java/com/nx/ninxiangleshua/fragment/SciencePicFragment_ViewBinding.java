/*
 * Binds SciencePicFragment's image grid and root layout by id when constructed, with each view
 * cast to its declared class.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class SciencePicFragment_ViewBinding implements Unbinder {
    @UiThread
    public SciencePicFragment_ViewBinding(SciencePicFragment sciencePicFragment, View view) {
        sciencePicFragment.mRvPic = Utils.findRequiredViewAsType(view, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
        sciencePicFragment.mClRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    }

    /**
     * No-op, so the fields still point at the views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
