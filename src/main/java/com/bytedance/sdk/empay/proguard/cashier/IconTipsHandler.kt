/*
 * A function object, run with an image view, that asks the page listener for icon tips and shows
 * them when it returns any.
 */
package com.bytedance.sdk.empay.proguard.cashier

import android.widget.ImageView
import com.android.ttcjpaysdk.base.ui.data.IconTips

class IconTipsHandler(private val owner: CounterPage) : (ImageView) -> Unit {
     override fun invoke(iconTipsView: ImageView) {
        (owner.listener?.getIconTips())?.let { tips: IconTips ->
            owner.listener?.showIconTips(tips)
        }
    }
}
