/*
 * Binds EmptyFragment's mTvNumber to the TextView with id tv_number inside the source view,
 * failing through ButterKnife if that view is missing; unbind does nothing.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.R;

public class EmptyFragment_ViewBinding implements Unbinder {
    @UiThread
    public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    }


    @Override
    public void unbind() {

    }
}
