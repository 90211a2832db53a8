/*
 * Connects 21 view fields of VipActivity to views found by id under a root view, and clears the
 * same 21 fields in unbind. Every lookup is required: a missing id or a view of another class
 * makes the constructor throw. Fields assigned before the failing lookup keep their values. The
 * constructor and unbind must list the same fields, or a field left out of unbind keeps pointing
 * at a view after unbinding.
 */
package com.nx.ninxiangleshua.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.ui.ScrollInterceptConstraintLayout;
import com.alralin.empay.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    public VipActivity target;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target, View source) {
        this.target = target;

        // Lookups run in this order, and a failure at any line stops the ones after it.
        target.mRvDrama = Utils.findRequiredViewAsType(source, R.id.rv_drama, "field 'mRvDrama'", RecyclerView.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mRvVipContent = Utils.findRequiredViewAsType(source, R.id.rv_vip_content, "field 'mRvVipContent'", RecyclerView.class);
        target.mClCountDow = Utils.findRequiredViewAsType(source, R.id.cl_count_dow, "field 'mClCountDow'", ConstraintLayout.class);
        // The three count-down text views are bound separately, so all three ids must exist in the
        // layout.
        target.mTvCountDownMin = Utils.findRequiredViewAsType(source, R.id.tv_count_down_min, "field 'mTvCountDownMin'", TextView.class);
        target.mTvCountDownSec = Utils.findRequiredViewAsType(source, R.id.tv_count_down_sec, "field 'mTvCountDownSec'", TextView.class);
        target.mTvCountDownMill = Utils.findRequiredViewAsType(source, R.id.tv_count_down_mill, "field 'mTvCountDownMill'", TextView.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        target.mTvPayPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_pay_privacy, "field 'mTvPayPrivacy'", TextView.class);
        target.mClPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'mClPay'", ConstraintLayout.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mIvMid = Utils.findRequiredViewAsType(source, R.id.iv_mid, "field 'mIvMid'", ImageView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mIvBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvBgTop'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mClRule = Utils.findRequiredViewAsType(source, R.id.cl_rule, "field 'mClRule'", ConstraintLayout.class);
        // The class given here must match the view in the layout. mClSelected needs the custom
        // ScrollInterceptConstraintLayout and mSvVideo a SurfaceView, not plain containers.
        target.mClSelected = Utils.findRequiredViewAsType(source, R.id.cl_selected, "field 'mClSelected'", ScrollInterceptConstraintLayout.class);
        target.mSvVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mSvVideo'", SurfaceView.class);
        target.mIvPayTop = Utils.findRequiredViewAsType(source, R.id.iv_pay_top, "field 'mIvPayTop'", ImageView.class);
        target.mTvButtonPay = Utils.findRequiredViewAsType(source, R.id.tv_button_pay, "field 'mTvButtonPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after this.target is
        // set to null.
        VipActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, in the same order, so the activity no longer
        // references the views.
        target.mRvDrama = null;
        target.mClRoot = null;
        target.mRvVipContent = null;
        target.mClCountDow = null;
        target.mTvCountDownMin = null;
        target.mTvCountDownSec = null;
        target.mTvCountDownMill = null;
        target.mIvSelect = null;
        target.mTvPayPrivacy = null;
        target.mClPay = null;
        target.mIvClose = null;
        target.mIvMid = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mIvBgTop = null;
        target.mTvTips = null;
        target.mClRule = null;
        target.mClSelected = null;
        target.mSvVideo = null;
        target.mIvPayTop = null;
        target.mTvButtonPay = null;
    }
}
