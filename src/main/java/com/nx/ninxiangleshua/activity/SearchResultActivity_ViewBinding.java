/*
 * Binds the five views that SearchResultActivity marks with @BindView, looking each one up by id
 * in the source view and casting it to the field's type. findRequiredViewAsType fails when an id
 * is missing or of another type, and its message names the field. unbind only clears the target
 * reference and throws if it is called a second time.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

/**
 * 搜索结果页
 */
public class SearchResultActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public SearchResultActivity target;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;


        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mRvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.rv_search_recommend, "field 'mRvSearchRecommend'", RecyclerView.class);
        target.mClRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'mClRecommend'", ConstraintLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
