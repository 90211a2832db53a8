/*
 * Binds SplashActivity's progress bar, ad container and tips text by id, failing with the field
 * name if any id is missing or of another type. unbind only nulls the target and throws when
 * called twice.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;


        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mSplashContainer'", ConstraintLayout.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind fail with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
