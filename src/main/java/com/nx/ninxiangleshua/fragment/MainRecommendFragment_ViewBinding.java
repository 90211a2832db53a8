/*
 * Binds the recommend fragment's view fields from the inflated layout by id, in ButterKnife style.
 * Each lookup uses a required-view call, so a missing id or a wrong view type throws instead of
 * leaving a null field. unbind does nothing, so the fields keep their views afterwards.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.ui.ClickInterceptFrameLayout;
import com.alralin.empay.R;

public class MainRecommendFragment_ViewBinding implements Unbinder {
  @UiThread
  public MainRecommendFragment_ViewBinding(MainRecommendFragment target, View source) {
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvDramaInfo = Utils.findRequiredViewAsType(source, R.id.tv_drama_info, "field 'mTvDramaInfo'", TextView.class);
    target.mClLayout = Utils.findRequiredViewAsType(source, R.id.fl_drama, "field 'mClLayout'", ClickInterceptFrameLayout.class);
    target.mClPause = Utils.findRequiredViewAsType(source, R.id.cl_pause, "field 'mClPause'", ConstraintLayout.class);
    target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mClDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'mClDetail'", ConstraintLayout.class);
    target.mFlAdContain = Utils.findRequiredViewAsType(source, R.id.fl_ad_contain, "field 'mFlAdContain'", FrameLayout.class);
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    // viewBg is bound as a plain View, so no type check applies to it.
    target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
