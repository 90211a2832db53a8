/*
 * Assigns each @BindView field of MainFragment by looking up its id in the source view with
 * ButterKnife's findRequiredViewAsType, which throws if a view is missing or has another type. The
 * quoted field name goes into that error message. The target fields are public, so this class can
 * set them directly; every id listed here must exist under source.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.R;

public class MainFragment_ViewBinding implements Unbinder {
    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mIvCountDown = Utils.findRequiredViewAsType(source, R.id.iv_count_down, "field 'mIvCountDown'", ImageView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mTvPocketWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_pocket_withdraw, "field 'mTvPocketWithDraw'", TextView.class);
        target.mTvMoneyWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_money_withdraw, "field 'mTvMoneyWithDraw'", TextView.class);
        target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_avatar_coins, "field 'mTvCoins'", TextView.class);
        // The id tv_animal feeds mTvPocketInteger, which shows the integer part of the red-packet
        // total.
        target.mTvPocketInteger = Utils.findRequiredViewAsType(source, R.id.tv_animal, "field 'mTvPocketInteger'", TextView.class);
        target.mTvPocketDecimal = Utils.findRequiredViewAsType(source, R.id.tv_pocket_decimal, "field 'mTvPocketDecimal'", TextView.class);
        target.mIvPocket = Utils.findRequiredViewAsType(source, R.id.iv_pocket, "field 'mIvPocket'", ImageView.class);
        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'mRvTag'", RecyclerView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    }


    /**
     * Clears nothing, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
