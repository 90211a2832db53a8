/*
 * Forwards a view click to the page listener's promo handler, if a listener is set.
 */
package com.bytedance.sdk.empay.proguard.cashier

import android.view.View

class PromoClickListener(private val owner: CounterPage) : View.OnClickListener {
     override fun onClick(v: View?) {
        owner.listener?.onPromoClick()
    }
}
