package com.android.ttcjpaysdk.integrated.counter

import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean

/**
 * Stand-in for the TTCJPay SDK's obfuscated view of the trade-query presenter.
 */
interface d {
    fun a(tradeQuery: TradeQueryBean?)

    fun a(msg: String?)
}
