/*
 * Binds SelectedDramaFragment's two injected views, the drama list and the refresh layout, by
 * looking up their ids in the given root view and casting each view to its field type.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nx.ninxiangleshua.R;

public class SelectedDramaFragment_ViewBinding implements Unbinder {
  @UiThread
  public SelectedDramaFragment_ViewBinding(SelectedDramaFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.mRvDrama = Utils.findRequiredViewAsType(source, R.id.m_rv_drama, "field 'mRvDrama'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
