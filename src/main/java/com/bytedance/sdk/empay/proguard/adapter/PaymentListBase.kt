/*
 * Holds a mutable list of payment methods and a layout inflater built from the given context, for
 * subclasses to share.
 */
package com.bytedance.sdk.empay.proguard.adapter

import android.content.Context
import android.view.LayoutInflater
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

abstract class PaymentListBase(context: Context) {
    val paymentMethods = ArrayList<PaymentMethodInfo>()
    val inflater = LayoutInflater.from(context)
}
