/*
 * Connects WithdrawListActivity's list, total text and root to views found by id under a root
 * view, and clears them in unbind. Each lookup throws if its id is missing or its view is of
 * another class.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class WithdrawListActivity_ViewBinding implements Unbinder {
    public WithdrawListActivity target;

    @UiThread
    public WithdrawListActivity_ViewBinding(WithdrawListActivity target, View source) {
        this.target = target;

        // The list is looked up under rv_coins_data, the same id WithdrawActivity uses for its
        // coins list, so this screen's layout must define that id too.
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_coins_data, "field 'mRvData'", RecyclerView.class);
        target.mTvWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_number, "field 'mTvWithdrawNumber'", TextView.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawListActivity target = this.target;
        // A second unbind throws; after the first, target and all three fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvData = null;
        target.mTvWithdrawNumber = null;
        target.mClRoot = null;
    }
}
