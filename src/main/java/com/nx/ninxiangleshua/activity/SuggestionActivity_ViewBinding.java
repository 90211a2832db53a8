/*
 * Connects SuggestionActivity's three view fields to views found by id under a root view, and
 * clears them in unbind. Utils.findRequiredViewAsType throws if an id is missing or the view has
 * another class. The layout must therefore hold cl_root, et_phone and et_message with matching
 * types.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
    public SuggestionActivity target;

    @UiThread
    public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
        this.target = target;

        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestionActivity target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target and then each field drops every reference this binding holds to the
        // views.
        this.target = null;

        target.mClRoot = null;
        target.mEtPhone = null;
        target.mEtMessage = null;
    }
}
