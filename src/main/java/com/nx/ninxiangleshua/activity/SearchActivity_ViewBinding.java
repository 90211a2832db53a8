/*
 * Binds SearchActivity's view fields to views found in its inflated layout. It allows the binding
 * to be released once.
 */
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
import com.nx.ninxiangleshua.R;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    /**
     * Assigns each field straight on the target, so these fields cannot be private.
     * findRequiredViewAsType throws if an id is missing or the view has another type, which fails
     * binding at once instead of at later use.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
        target.mRvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.rv_search_recommend, "field 'mRvSearchRecommend'", RecyclerView.class);
        target.mClSearchHistory = Utils.findRequiredViewAsType(source, R.id.cl_search_history, "field 'mClSearchHistory'", ConstraintLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mClRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'mClRecommend'", ConstraintLayout.class);
        target.mClHot = Utils.findRequiredViewAsType(source, R.id.cl_hot, "field 'mClHot'", ConstraintLayout.class);
        target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.mFlAdContain = Utils.findRequiredViewAsType(source, R.id.fl_ad_contain, "field 'mFlAdContain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // A second call throws. Only target is cleared; the view fields already set on the
        // activity are left as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
