/*
 * Binds flDrama to the fl_drama id and throws when that view is missing or is not a FrameLayout;
 * unbind clears nothing.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class MyDramaHomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public MyDramaHomeFragment_ViewBinding(MyDramaHomeFragment target, View source) {
    target.flDrama = Utils.findRequiredViewAsType(source, R.id.fl_drama, "field 'flDrama'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
