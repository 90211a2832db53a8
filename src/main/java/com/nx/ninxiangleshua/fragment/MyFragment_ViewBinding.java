/*
 * Wires nine views from the fragment's layout into MyFragment's fields, all at once, as soon as
 * the binding is constructed. Each Butter Knife required-view lookup finds the view by id and
 * casts it to the given class. The quoted field name is used in the error raised when a view is
 * missing or has another type.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class MyFragment_ViewBinding implements Unbinder {
    @UiThread
    public MyFragment_ViewBinding(MyFragment myFragment, View view) {
        myFragment.mTvBuyVip = Utils.findRequiredViewAsType(view, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
        myFragment.mTvBuyVipContinue = Utils.findRequiredViewAsType(view, R.id.tv_buy_vip_continue, "field 'mTvBuyVipContinue'", TextView.class);
        myFragment.mClVip = Utils.findRequiredViewAsType(view, R.id.cl_vip, "field 'mClVip'", ConstraintLayout.class);
        myFragment.mClCommon = Utils.findRequiredViewAsType(view, R.id.cl_common, "field 'mClCommon'", ConstraintLayout.class);
        myFragment.mTvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        myFragment.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        myFragment.flAdContain = Utils.findRequiredViewAsType(view, R.id.fl_ad_contain, "field 'flAdContain'", FrameLayout.class);
        myFragment.mClRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        myFragment.mRvFunc = Utils.findRequiredViewAsType(view, R.id.rv_func, "field 'mRvFunc'", RecyclerView.class);
    }

    /**
     * Does nothing, so the fragment's fields keep their view references after unbind is called.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
