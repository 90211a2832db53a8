/*
 * Wraps the platform switch so that its own change listener forwards only the new checked state to
 * a one-argument listener.
 */
package com.nx.ninxiangleshua.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch of the settings page; every change of state is handed to mOnCheckedChangeListener.
 */
public class SwitchButton extends Switch {
    public OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform switch keeps one such listener, so a later setOnCheckedChangeListener call
        // replaces this forwarding.
        setOnCheckedChangeListener((button, isChecked) -> {
            // Changes made before a listener is set are dropped.
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(isChecked);
            }
        });
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isOpen);
    }
}
