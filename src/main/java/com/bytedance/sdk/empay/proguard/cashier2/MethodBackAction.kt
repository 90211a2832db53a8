/*
 * Back icon action for the method list: sets backState to 2 only when the holder is cancellable,
 * then asks the hosting Activity to go back.
 */
package com.bytedance.sdk.empay.proguard.cashier2

import android.app.Activity
import android.widget.ImageView

/**
 * 支付方式选择返回动作实现
 */
class MethodBackAction(private val holder: MethodListHolder) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        if (holder.isCancellable) {
            holder.backState = 2
        }
        (holder.context as? Activity)?.onBackPressed()
    }
}
