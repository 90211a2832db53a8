package com.bytedance.sdk.empay.proguard.cashier

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the TTCJPay SDK's counter page (its pay-method list). The cashier is a billing
 * service not rebuilt here: the page keeps its state and list, and shows nothing.
 */
class CounterPage {
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var counterHolder: Dialog? = null
    @JvmField
    var state = 0
    @JvmField
    var loading = false

    fun showState(state: Int) {
        this.state = state
    }

    fun hideLoading() {
        loading = false
    }
}
