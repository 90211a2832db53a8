/*
 * Wires LogOffActivity's three annotated view fields to views found by id under the given source
 * view, and releases the activity reference on unbind.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  public LogOffActivity target;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.mTvLogOff = Utils.findRequiredViewAsType(source, R.id.tv_log_off, "field 'mTvLogOff'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
