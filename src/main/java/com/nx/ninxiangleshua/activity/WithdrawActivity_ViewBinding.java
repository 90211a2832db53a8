/*
 * Connects WithdrawActivity's 29 view fields to views found by id under a root view, and clears
 * each of them in unbind. By name, the fields fall into two parallel groups of 13, coins and
 * pocket. Each group has number and price texts, a data list, a condition text and row, a progress
 * bar with progress and schedule texts, two payout icons with their rows, and a withdraw button.
 * The other three are the root, the record link and the rule text. Every lookup is required, so a
 * missing id or a wrong class throws and stops the lookups after it.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    public WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // The coins group starts here; its condition and schedule texts are mTvCondition and
        // mTvSchedule, without "Coins" in their names.
        target.mRvCoinsData = Utils.findRequiredViewAsType(source, R.id.rv_coins_data, "field 'mRvCoinsData'", RecyclerView.class);
        // Unlike cl_root in the other bindings, here it must be a LinearLayout; a ConstraintLayout
        // at this id would make the lookup throw.
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", LinearLayout.class);
        target.mTvCoinsNumber = Utils.findRequiredViewAsType(source, R.id.tv_coins_number, "field 'mTvCoinsNumber'", TextView.class);
        target.mTvCoinsPrice = Utils.findRequiredViewAsType(source, R.id.tv_coins_price, "field 'mTvCoinsPrice'", TextView.class);
        target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
        target.mTvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mTvSchedule'", TextView.class);
        target.mPgCoins = Utils.findRequiredViewAsType(source, R.id.pg_coins, "field 'mPgCoins'", ProgressBar.class);
        target.mTvCoinsProgress = Utils.findRequiredViewAsType(source, R.id.tv_coins_progress, "field 'mTvCoinsProgress'", TextView.class);
        target.mIvWithdrawCoinsWechat = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_coins_wechat, "field 'mIvWithdrawCoinsWechat'", ImageView.class);
        target.mIvWithdrawCoinsAli = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_coins_ali, "field 'mIvWithdrawCoinsAli'", ImageView.class);
        target.mTvCoinsWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_coins_withdraw, "field 'mTvCoinsWithdraw'", TextView.class);
        // The pocket group starts here; its number text is mTvWithdrawPocketNumber, while the
        // coins one is mTvCoinsNumber.
        target.mTvWithdrawPocketNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pocket_number, "field 'mTvWithdrawPocketNumber'", TextView.class);
        target.mTvPocketPrice = Utils.findRequiredViewAsType(source, R.id.tv_pocket_price, "field 'mTvPocketPrice'", TextView.class);
        target.mRvPocketData = Utils.findRequiredViewAsType(source, R.id.rv_pocket_data, "field 'mRvPocketData'", RecyclerView.class);
        target.mTvPocketCondition = Utils.findRequiredViewAsType(source, R.id.tv_pocket_condition, "field 'mTvPocketCondition'", TextView.class);
        target.mPgPocket = Utils.findRequiredViewAsType(source, R.id.pg_pocket, "field 'mPgPocket'", ProgressBar.class);
        target.mIvWithdrawPocketWechat = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_pocket_wechat, "field 'mIvWithdrawPocketWechat'", ImageView.class);
        target.mIvWithdrawPocketAli = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_pocket_ali, "field 'mIvWithdrawPocketAli'", ImageView.class);
        target.mTvPocketWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_pocket_withdraw, "field 'mTvPocketWithdraw'", TextView.class);
        target.mTvPocketSchedule = Utils.findRequiredViewAsType(source, R.id.tv_pocket_schedule, "field 'mTvPocketSchedule'", TextView.class);
        target.mTvPocketProgress = Utils.findRequiredViewAsType(source, R.id.tv_pocket_progress, "field 'mTvPocketProgress'", TextView.class);
        target.mTvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'mTvWithdrawRecord'", TextView.class);
        // These rows share their names with the icon views bound above, so each payout option has
        // both an icon and a row bound.
        target.mLlWithdrawPocketWechat = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_pocket_wechat, "field 'mLlWithdrawPocketWechat'", LinearLayout.class);
        target.mLlWithdrawPocketAli = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_pocket_ali, "field 'mLlWithdrawPocketAli'", LinearLayout.class);
        target.mLlWithdrawCoinsWechat = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_coins_wechat, "field 'mLlWithdrawCoinsWechat'", LinearLayout.class);
        target.mLlWithdrawCoinsAli = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_coins_ali, "field 'mLlWithdrawCoinsAli'", LinearLayout.class);
        // These are the condition rows, separate from the condition text views bound earlier.
        target.llCoinsCondition = Utils.findRequiredViewAsType(source, R.id.ll_coins_condition, "field 'llCoinsCondition'", LinearLayout.class);
        target.llPocketCondition = Utils.findRequiredViewAsType(source, R.id.ll_pocket_condition, "field 'llPocketCondition'", LinearLayout.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same 29 fields; a field added to the constructor must also be added here.
        target.mRvCoinsData = null;
        target.mClRoot = null;
        target.mTvCoinsNumber = null;
        target.mTvCoinsPrice = null;
        target.mTvCondition = null;
        target.mTvSchedule = null;
        target.mPgCoins = null;
        target.mTvCoinsProgress = null;
        target.mIvWithdrawCoinsWechat = null;
        target.mIvWithdrawCoinsAli = null;
        target.mTvCoinsWithdraw = null;
        target.mTvWithdrawPocketNumber = null;
        target.mTvPocketPrice = null;
        target.mRvPocketData = null;
        target.mTvPocketCondition = null;
        target.mPgPocket = null;
        target.mIvWithdrawPocketWechat = null;
        target.mIvWithdrawPocketAli = null;
        target.mTvPocketWithdraw = null;
        target.mTvPocketSchedule = null;
        target.mTvPocketProgress = null;
        target.mTvWithdrawRecord = null;
        target.mLlWithdrawPocketWechat = null;
        target.mLlWithdrawPocketAli = null;
        target.mLlWithdrawCoinsWechat = null;
        target.mLlWithdrawCoinsAli = null;
        target.llCoinsCondition = null;
        target.llPocketCondition = null;
        target.mTvRule = null;
    }
}
