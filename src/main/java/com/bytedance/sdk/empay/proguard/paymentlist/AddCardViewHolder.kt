/*
 * Shows an add-card row that reuses the parent's layout and bind logic but swaps the remote icon
 * for a fixed local drawable. It also sends every click to onMethodSelected. The parent's bind
 * calls loadIcon, so the icon override takes effect during binding.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.alralin.empay.R

open class AddCardViewHolder(itemView: View) : PaymentMethodItemHolder(itemView) {

    override fun bind(item: PaymentMethodInfo) {
        super.bind(item)
    }

    override fun loadIcon(item: PaymentMethodInfo) {
        val bitmapView = iconView
        val maskView = iconMaskView
        val cardEnabled = isCardEnabled(item)
        if (bitmapView == null || maskView == null) {
            return
        }
        //图标
        bitmapView.setImageResource(R.drawable.cj_pay_icon_add_new_style)
        // The mask greys the icon when isCardEnabled is false, for example when the card number is
        // in CounterDataHolder.cardNoList.
        if (cardEnabled) {
            maskView.visibility = View.GONE
        } else {
            maskView.visibility = View.VISIBLE
        }
    }

    override fun createClickListener(item: PaymentMethodInfo): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                // There is no paymentType check here, so a click on any row this holder binds
                // counts as a selection.
                actionListener?.onMethodSelected(item)
            }
        }
    }
}
