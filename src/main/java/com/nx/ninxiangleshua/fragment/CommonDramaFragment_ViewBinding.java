/*
 * Looks up the grid list and the refresh layout by id and assigns them to the fragment before
 * initView uses them; a missing or mistyped view makes the required lookup throw.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonDramaFragment_ViewBinding implements Unbinder {

    @UiThread
    public CommonDramaFragment_ViewBinding(CommonDramaFragment target, View source) {
        target.mRvDrama = Utils.findRequiredViewAsType(source, R.id.mRvDrama, "field 'mRvDrama'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }

}
