/*
 * ButterKnife binding for MainActivity: the constructor assigns the rv_bottom and view_pager views
 * to rvbottom and viewPager, requiring both to exist with those types. unbind nulls both fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.nx.ninxiangleshua.activity.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.ui.NoScrollerViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rvbottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvbottom'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollerViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvbottom = null;
    target.viewPager = null;
  }
}
