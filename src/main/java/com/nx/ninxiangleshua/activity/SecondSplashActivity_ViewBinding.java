/*
 * Binds SecondSplashActivity's single container view by id, failing with the field name if it is
 * missing or not a ConstraintLayout. unbind drops the target and throws on a second call.
 */
package com.nx.ninxiangleshua.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralin.empay.R;

public class SecondSplashActivity_ViewBinding implements Unbinder {

    public SecondSplashActivity target;

    @UiThread
    public SecondSplashActivity_ViewBinding(SecondSplashActivity target, View source) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mSplashContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
