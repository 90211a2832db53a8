package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // These assignments run in the constructor, so every bound field is set before the
        // activity reads it.
        target.mRvSearchHistory = Utils.findRequiredViewAsType(source, 2131232574, "field 'mRvSearchHistory'", RecyclerView.class);
        target.mRvSearchRecommend = Utils.findRequiredViewAsType(source, 2131232573, "field 'mRvSearchRecommend'", RecyclerView.class);
        target.mClSearchHistory = Utils.findRequiredViewAsType(source, 2131231061, "field 'mClSearchHistory'", ConstraintLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, 2131231370, "field 'etSearch'", EditText.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, 2131231055, "field 'mClRoot'", ConstraintLayout.class);
        target.mClRecommend = Utils.findRequiredViewAsType(source, 2131231054, "field 'mClRecommend'", ConstraintLayout.class);
        target.mClHot = Utils.findRequiredViewAsType(source, 2131231041, "field 'mClHot'", ConstraintLayout.class);
        target.mRvHot = Utils.findRequiredViewAsType(source, 2131232566, "field 'mRvHot'", RecyclerView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, 2131231466, "field 'ivDel'", ImageView.class);
        target.mFlAdContain = Utils.findRequiredViewAsType(source, 2131231383, "field 'mFlAdContain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
