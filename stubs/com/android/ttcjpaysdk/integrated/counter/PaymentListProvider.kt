package com.android.ttcjpaysdk.integrated.counter

import android.content.Context
import com.bytedance.sdk.empay.proguard.adapter.PaymentListBase
import com.bytedance.sdk.empay.proguard.view.BaseCounterView

/**
 * Stand-in for the TTCJPay SDK's provider of a counter style's method list controller: every
 * style's list is a plain BaseCounterView here.
 */
object PaymentListProvider {
    @JvmStatic
    fun getController(context: Context, service: Class<*>): PaymentListBase = BaseCounterView(context)
}
