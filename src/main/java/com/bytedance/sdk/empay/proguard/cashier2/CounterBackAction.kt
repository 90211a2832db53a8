/*
 * Back icon action for the payment page: only when the holder has a context, flags the holder as
 * backed out, then asks the hosting Activity to go back.
 */
package com.bytedance.sdk.empay.proguard.cashier2

import android.app.Activity
import android.widget.ImageView

/**
 * 收银台返回动作实现
 */
class CounterBackAction(private val holder: CounterHolder) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        holder.context?.also {
            holder.isBackPressed = true
            (it as? Activity)?.onBackPressed()
        }
    }
}
