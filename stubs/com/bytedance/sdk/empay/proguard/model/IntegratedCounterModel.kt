package com.bytedance.sdk.empay.proguard.model

import com.android.ttcjpaysdk.base.network.a
import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.mvp.BaseModel
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's model of the integrated counter: its gateway requests
 * (tp.cashier.*) go out through CashierHelper's URL, form and headers, and the model keeps them
 * so that its page can drop them.
 */
class IntegratedCounterModel : BaseModel() {
    fun createTradeByToken(bizContent: JSONObject, callback: h<CounterResponseBean?>) =
        post("tp.cashier.trade_create_by_token", bizContent, callback)

    fun queryTrade(params: Map<String, String>?, callback: h<TradeQueryBean?>) {
        val biz = JSONObject(params ?: emptyMap<String, String>())
            .put("trade_no", CounterDataHolder.responseBean?.data?.trade_info?.trade_no ?: "")
        post("tp.cashier.trade_query", biz, callback)
    }

    private fun <T> post(method: String, bizContent: JSONObject, callback: h<T>) {
        addRequest(a.c(
            CashierHelper.buildCashierUrl(true, "/gateway-cashier2/tp/cashier/" + method.substringAfterLast('.')),
            CashierHelper.buildRequestParams(method, bizContent.toString(), null, null),
            CashierHelper.buildDeviceHeaders(),
            callback
        ))
    }
}
