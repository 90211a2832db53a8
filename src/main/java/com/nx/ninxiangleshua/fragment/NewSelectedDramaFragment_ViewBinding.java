/*
 * Assigns the grid list, the refresh container and the root layout of NewSelectedDramaFragment
 * through Butter Knife required-view lookups when the binding is constructed. A missing or
 * mistyped view fails at binding time rather than at first use.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSelectedDramaFragment_ViewBinding implements Unbinder {
    @UiThread
    public NewSelectedDramaFragment_ViewBinding(NewSelectedDramaFragment newSelectedDramaFragment, View view) {
        newSelectedDramaFragment.mRvDrama = Utils.findRequiredViewAsType(view, R.id.rv_drama, "field 'mRvDrama'", RecyclerView.class);
        newSelectedDramaFragment.mRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        newSelectedDramaFragment.mClRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mClRoot'", LinearLayout.class);
    }

    /**
     * Empty, so the bound view fields are not cleared.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
