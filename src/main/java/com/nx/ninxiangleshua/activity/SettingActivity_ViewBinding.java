/*
 * Binds SettingActivity's five views by id, two of them as the app's SwitchButton. Each lookup
 * fails with the field name if the id is missing or of another type. unbind only nulls the target
 * reference, and a second call throws IllegalStateException.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.ui.SwitchButton;
import com.alralin.empay.R;

/**
 * 设置页
 */
public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value is how a repeated unbind is detected.
     */
    public SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;


        target.mSbNotify = Utils.findRequiredViewAsType(source, R.id.sb_notify, "field 'mSbNotify'", SwitchButton.class);
        target.mSbRecommend = Utils.findRequiredViewAsType(source, R.id.sb_recommend, "field 'mSbRecommend'", SwitchButton.class);
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'mTvCacheSize'", TextView.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
