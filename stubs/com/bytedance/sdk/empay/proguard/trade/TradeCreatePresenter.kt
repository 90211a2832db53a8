package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.integrated.counter.a
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.model.IntegratedCounterModel
import com.bytedance.sdk.empay.proguard.mvp.BasePresenter
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's trade-create presenter: it creates the counter's trade (from
 * the merchant's params, or from an outer pay's token) through the model; TradeCreateCallback and
 * TradeCreateByTokenCallback hand the answer to the view and time it here.
 */
class TradeCreatePresenter : BasePresenter<IntegratedCounterModel, a>() {
    @JvmField
    var startTime = 0L
    @JvmField
    var tokenStartTime = 0L
    @JvmField
    var signStartTime = 0L

    fun createTrade(bizContent: JSONObject, forceUpdate: Boolean) {
        startTime = System.currentTimeMillis()
        model?.createTrade(bizContent, TradeCreateCallback(this, forceUpdate))
    }

    fun createTradeByToken(token: String) {
        tokenStartTime = System.currentTimeMillis()
        model?.createTradeByToken(JSONObject().put("token", token), TradeCreateByTokenCallback(this, token))
    }

    fun recordCreateDuration(duration: Long, success: Boolean, byToken: Boolean) {
        CashierHelper.reportLogParams("wallet_rd_trade_create_time",
            JSONObject().put("is_success", if (success) "0" else "1").put("time", duration).put("by_token", byToken))
    }

    fun recordCreateByTokenDuration(duration: Long, success: Boolean, byToken: Boolean = false, token: String = "") {
        if (byToken) {
            CashierHelper.reportLogParams("wallet_rd_trade_create_by_token_time",
                JSONObject().put("is_success", if (success) "0" else "1").put("time", duration).put("token", token))
        }
    }
}
