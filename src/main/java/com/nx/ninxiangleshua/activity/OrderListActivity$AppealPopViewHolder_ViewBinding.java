/*
 * Assigns the appeal popup holder's two input fields and two buttons from views found by id under
 * the popup's root view, and keeps no reference to the holder afterwards.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class OrderListActivity$AppealPopViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public OrderListActivity$AppealPopViewHolder_ViewBinding(OrderListActivity.AppealPopViewHolder target, View source) {
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message, before the later fields are set.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
