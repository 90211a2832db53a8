/*
 * Base row holder that only carries the two listener slots the adapters can fill. Its bind does
 * nothing, so subclasses do all drawing and choose which listener to call.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.bytedance.sdk.empay.proguard.adapter.PaymentMethodAdapter
import com.bytedance.sdk.empay.proguard.adapter.PaymentMethodAdapter2

open class PaymentMethodHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var callback: PaymentMethodAdapter.PaymentMethodLister? = null

    var actionListener: PaymentMethodAdapter2.PaymentMethodListener? = null

    open fun bind(item: PaymentMethodInfo) {

    }


}
