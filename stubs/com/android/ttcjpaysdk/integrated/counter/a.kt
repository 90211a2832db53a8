package com.android.ttcjpaysdk.integrated.counter

import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.QuerySignInfo
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean

/**
 * Stand-in for the TTCJPay SDK's obfuscated view of the counter's trade presenters: the answers
 * of trade_create (e), the sign query (j), trade_confirm (g) and trade_query, or their errors.
 */
interface a {
    fun e(response: CounterResponseBean?, forceUpdate: Boolean) {}

    fun a(msg: String?, forceUpdate: Boolean) {}

    fun j(signInfo: QuerySignInfo?) {}

    fun g(response: CounterTradeConfirmResponseBean?) {}

    fun a(tradeQuery: TradeQueryBean?) {}

    fun a(msg: String?) {}

    fun b(msg: String?) {}
}
