/*
 * Click handler that PaymentMethodViewHolder2 attaches to available rows and their checkbox,
 * reporting the clicked method through the holder's nullable callback as onRemoved.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class CheckBoxClickListener(
    val viewHolder: PaymentMethodViewHolder2,
    val paymentMethodInfo: PaymentMethodInfo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 已签约代扣的支付方式不响应点击
        if (paymentMethodInfo.is_sign_withholding) {
            return
        }
        // With no callback set, the click is silently dropped.
        viewHolder.callback?.onRemoved(paymentMethodInfo)
    }
}
