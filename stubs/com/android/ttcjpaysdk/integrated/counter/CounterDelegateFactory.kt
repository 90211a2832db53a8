package com.android.ttcjpaysdk.integrated.counter

import android.content.Context
import com.bytedance.sdk.empay.proguard.adapter.PaymentListBase
import com.bytedance.sdk.empay.proguard.view.BaseCounterView

/**
 * Stand-in for the TTCJPay SDK's factory of a counter style's method list: every style's list is
 * a plain BaseCounterView here.
 */
object CounterDelegateFactory {
    @JvmStatic
    fun create(context: Context, service: Class<*>): PaymentListBase = BaseCounterView(context)
}
