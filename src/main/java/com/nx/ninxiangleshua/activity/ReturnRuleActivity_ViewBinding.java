/*
 * Assigns ReturnRuleActivity's nine view fields from views found by id under the source view: the
 * title and status images, the root layout, four condition icons, the appeal text and the rule
 * text. unbind drops the activity reference.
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

public class ReturnRuleActivity_ViewBinding implements Unbinder {
  public ReturnRuleActivity target;

  @UiThread
  public ReturnRuleActivity_ViewBinding(ReturnRuleActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or the view has a
    // different type; fields after a failing lookup stay unassigned.
    target.mIvReturnTitle = Utils.findRequiredViewAsType(source, R.id.iv_return_title, "field 'mIvReturnTitle'", ImageView.class);
    target.mIvReturnStatus = Utils.findRequiredViewAsType(source, R.id.iv_return_status, "field 'mIvReturnStatus'", ImageView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    // Condition icons 1 to 4 receive the paid, auto-renew, half-hour and refund flags in that
    // order from QueryStatusSuccess.
    target.mIvCondition1 = Utils.findRequiredViewAsType(source, R.id.iv_condition_1, "field 'mIvCondition1'", ImageView.class);
    target.mIvCondition2 = Utils.findRequiredViewAsType(source, R.id.iv_condition_2, "field 'mIvCondition2'", ImageView.class);
    target.mIvCondition3 = Utils.findRequiredViewAsType(source, R.id.iv_condition_3, "field 'mIvCondition3'", ImageView.class);
    target.mIvCondition4 = Utils.findRequiredViewAsType(source, R.id.iv_condition_4, "field 'mIvCondition4'", ImageView.class);
    target.mTvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'mTvAppeal'", TextView.class);
    target.mTvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mTvRuleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared, not the activity's fields; a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
