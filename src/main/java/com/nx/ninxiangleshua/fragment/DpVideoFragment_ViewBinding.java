/*
 * Binds each DpVideoFragment field to a view found by id in the given layout root, with each
 * view's type checked.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.ui.CircleProgressBarView;
import com.alralin.empay.R;

public class DpVideoFragment_ViewBinding implements Unbinder {

    @UiThread
    public DpVideoFragment_ViewBinding(DpVideoFragment target, View source) {
        target.mClPause = Utils.findRequiredViewAsType(source, R.id.cl_pause, "field \'mClPause\'", ConstraintLayout.class);
        target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field \'mTvContinue\'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'mIvClose\'", ImageView.class);
        target.mClProgressBar = Utils.findRequiredViewAsType(source, R.id.cl_progressBar, "field \'mClProgressBar\'",
                CircleProgressBarView.class);
        target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field \'mTvCoins\'", TextView.class);
        target.mTvPocket = Utils.findRequiredViewAsType(source, R.id.tv_pocket, "field \'mTvPocket\'", TextView.class);
        target.mClCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field \'mClCircle\'", ConstraintLayout.class);
        target.mFlAdContain = Utils.findRequiredViewAsType(source, R.id.fl_ad_contain, "field \'mFlAdContain\'", FrameLayout.class);
        target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field \'mIvPause\'", ImageView.class);
        // Uses the untyped lookup because viewBg is declared as a plain View.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field \'viewBg\'");
        target.mTvPocketWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_pocket_withdraw, "field \'mTvPocketWithdraw\'",
                TextView.class);
        target.mTvMoneyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_money_withdraw, "field \'mTvMoneyWithdraw\'",
                TextView.class);
    }

    /**
     * Clears nothing, so the fragment's view fields keep their references after unbind.
     */
    @Override
    public void unbind() {
    }
}
