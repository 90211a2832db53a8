package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.integrated.counter.a
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.model.IntegratedCounterModel
import com.bytedance.sdk.empay.proguard.mvp.BasePresenter
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's trade-create presenter: it creates an outer pay's trade from its
 * token through the model; TradeCreateByTokenCallback hands the answer to the view and times it
 * here (as TradeCreateCallback does for the counter's own trade_create).
 */
class TradeCreatePresenter : BasePresenter<IntegratedCounterModel, a>() {
    @JvmField
    var startTime = 0L
    @JvmField
    var tokenStartTime = 0L
    @JvmField
    var signStartTime = 0L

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
