/*
 * Turns a click on the attached view into a confirm on the presenter's callback, if one is set.
 */
package com.bytedance.sdk.empay.proguard.cashier

import android.view.View

class ConfirmClickListener(private val presenter: CJPayCombinePayHelper) : View.OnClickListener {
    override fun onClick(view: View?) {
        presenter.callback?.onConfirm()
    }
}
