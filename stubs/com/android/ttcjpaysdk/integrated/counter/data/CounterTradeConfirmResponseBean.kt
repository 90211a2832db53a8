package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's answer bean of tp.cashier.trade_confirm, as far as the counter
 * reads it: the trade's numbers and how often its result is queried.
 */
class CounterTradeConfirmResponseBean(var data: Data? = null) : CJPayObject, Serializable {
    class Data(var pay_params: PayParams? = null) : CJPayObject, Serializable
    class PayParams(var channel_data: ChannelData? = null) : CJPayObject, Serializable
    class ChannelData(
        var trade_info: TradeInfo? = null,
        var result_page_show_conf: ResultPageShowConf? = null
    ) : CJPayObject, Serializable
    class TradeInfo(var trade_no: String = "", var out_trade_no: String = "") : CJPayObject, Serializable
    class ResultPageShowConf(var query_result_times: Int = 0) : CJPayObject, Serializable
}
