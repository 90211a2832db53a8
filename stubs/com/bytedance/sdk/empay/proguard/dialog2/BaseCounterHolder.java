package com.bytedance.sdk.empay.proguard.dialog2;

import android.content.Context;
import android.view.View;

import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean;

/**
 * Stand-in for the TTCJPay SDK's base of the counter's view holder: its context, the bound
 * trade_create answer, the confirm listener and how the methods are shown (0 = the counter's
 * own list).
 */
public abstract class BaseCounterHolder {
    public final View contentView;
    public Context context;
    public CounterResponseBean counterBean;
    public ConfirmListener confirmListener;
    public boolean isBackPressed;

    public BaseCounterHolder(View contentView) {
        this.contentView = contentView;
        this.context = contentView.getContext();
    }

    public int methodShowType() {
        return counterBean == null ? 0 : counterBean.data.cashdesk_show_conf.show_style;
    }

    public abstract void bindCounter(CounterResponseBean bean);

    public abstract void resetView();

    public abstract void updateConfirmButton(boolean isLoading);

    public abstract void updateTitle();

    public interface ConfirmListener {
        void onConfirm();
    }
}
