/*
 * Reports the clicked payment method to the holder callback's onSelected; the
 * ThrottledClickListener superclass decides when doClick runs, and a null callback drops the
 * click.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.bytedance.sdk.empay.proguard.animation.ThrottledClickListener

class PaymentMethodClickHandler(
    val host: PaymentMethodViewHolder,
    val paymentMethodInfo: PaymentMethodInfo
) : ThrottledClickListener() {
    override fun doClick(view: View?) {
        host.callback?.onSelected(paymentMethodInfo)
    }

}
