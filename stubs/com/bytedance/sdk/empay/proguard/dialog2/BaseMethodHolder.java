package com.bytedance.sdk.empay.proguard.dialog2;

import android.content.Context;
import android.view.View;

import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean;

/**
 * Stand-in for the TTCJPay SDK's base of the method-list view holder: its context, whether back
 * may cancel the list, and the back state it leaves (2 = cancelled).
 */
public abstract class BaseMethodHolder {
    public final View contentView;
    public Context context;
    public boolean isCancellable = true;
    public int backState;

    public BaseMethodHolder(View contentView) {
        this.contentView = contentView;
        this.context = contentView.getContext();
    }

    public abstract void bindHeader(CounterResponseBean bean);
}
