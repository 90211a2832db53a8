/*
 * Forwards a tap on the confirm button to the holder's confirm listener, if one is set.
 */
package com.bytedance.sdk.empay.proguard.cashier2

import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton

/**
 * 确认按钮点击动作实现
 */
class ConfirmClickAction(private val holder: CounterHolder) : (CJPayCustomButton) -> Unit {
    override fun invoke(button: CJPayCustomButton) {
        holder.confirmListener?.onConfirm()
    }
}
