/*
 * Plain click listener that passes its payment method to the holder callback's onClicked; nothing
 * happens while the callback is null.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class PaymentMethodSelectListener(
    val host: PaymentMethodViewHolder,
    val paymentMethodInfo: PaymentMethodInfo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.callback?.onClicked(paymentMethodInfo)
    }
}
