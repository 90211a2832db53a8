/*
 * Binds each @BindView field of EarnFragment to its view in the given source hierarchy, looking it
 * up by id and casting it to the field's type. Butterknife's findRequiredViewAsType throws when a
 * view is missing or of another type, and the error message names the field.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class EarnFragment_ViewBinding implements Unbinder {
  @UiThread
  public EarnFragment_ViewBinding(EarnFragment target, View source) {
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'mRvSign'", RecyclerView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    target.mTvPocket = Utils.findRequiredViewAsType(source, R.id.tv_pocket, "field 'mTvPocket'", TextView.class);
    target.mTvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_to_withdraw, "field 'mTvWithDraw'", TextView.class);
    target.mRvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mRvTask'", RecyclerView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
