/*
 * Sends trade-query and trade-confirm requests through the model, forwards each result to
 * rootView, then reports how long the call took. Both flows share startTime: it is stamped right
 * after a request is handed to the model, and each callback measures now minus startTime and then
 * resets it to 0. Confirm builds its biz content from the params map and from the trade number
 * held in CounterDataHolder.responseBean.
 */
package com.bytedance.sdk.empay.proguard.trade

import android.text.TextUtils
import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.a
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmBizContentParams
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PreTradeCreateParam
import com.android.ttcjpaysdk.integrated.counter.data.PromotionProcessInfo
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.model.IntegratedCounterModel
import com.bytedance.sdk.empay.proguard.mvp.BasePresenter
import java.util.HashMap
import org.json.JSONObject

class TradeConfirmPresenter:BasePresenter<IntegratedCounterModel, a>(){
    /**
     * Start of the pending request in epoch milliseconds, or 0 after a callback has run. One field
     * serves both queryTrade and confirmTrade, so at callback time it holds whichever call stamped
     * it last.
     */
    var startTime: Long=0



    fun queryTrade() {
        // The first argument is passed as null; success goes to rootView.a and failure to
        // rootView.b.
        model?.queryTrade(null, object : h<TradeQueryBean?> {
            override fun a(obj: TradeQueryBean?) {
                val tradeQueryBean = obj as TradeQueryBean?
                rootView?.a(tradeQueryBean)
                reportQueryTime(System.currentTimeMillis()-startTime,true)
                startTime = 0
            }

            override fun a(apiCode: String?, msg: String?) {
                rootView?.b(msg)
                reportQueryTime(System.currentTimeMillis()-startTime,false)
                startTime = 0

            }

        })
        // Stamped only after model.queryTrade returns, so the measured time starts here.
        startTime = System.currentTimeMillis()
    }

    fun confirmTrade(params: HashMap<String, String>) {
        val model = this.model
        if (model != null) {
            val callback = object : h<CounterTradeConfirmResponseBean?> {
                override fun a(obj: CounterTradeConfirmResponseBean?) {
                    val response = obj as CounterTradeConfirmResponseBean?
                    rootView?.g(response)
                    reportConfirmTime(System.currentTimeMillis()-startTime,true)
                    startTime = 0
                }

                override fun a(apiCode: String?, msg: String?) {
                    rootView?.a(msg)
                    reportConfirmTime(System.currentTimeMillis()-startTime,false)
                    startTime = 0
                }

            }
            // Without a cached create response there is no trade number, so no request is sent and
            // neither callback runs, yet startTime is still stamped below.
            val responseBean = CounterDataHolder.responseBean
            if (responseBean != null) {
                // A missing key yields null, which is assigned to the request fields unchanged.
                val scene = params["scene"]
                val payType = params["pay_type"]
                val cardNo = params["card_no"]
                val promotionProcess = params["promotion_process"]
                val combineType = params["combine_type"]
                val creditPayInstallment = params["credit_pay_installment"]
                val bizContentParams = CounterTradeConfirmBizContentParams()
                val ptcodeInfoParam = PreTradeCreateParam()
                ptcodeInfoParam.bank_card_id = cardNo
                ptcodeInfoParam.business_scene = scene
                ptcodeInfoParam.credit_pay_installment = creditPayInstallment
                ptcodeInfoParam.promotion_process = com.alipay.sdk.m.z.a.b0(promotionProcess, PromotionProcessInfo::class.java)
                bizContentParams.trade_no = responseBean.data.trade_info.trade_no
                bizContentParams.ptcode = payType
                // combine_type is set only when non-empty, while the other values are assigned
                // even when null.
                if (!TextUtils.isEmpty(combineType)) {
                    ptcodeInfoParam.combine_type = combineType
                }
                bizContentParams.ptcode_info = com.alipay.sdk.m.z.a.g0(ptcodeInfoParam).toString()
                // The request targets the trade_confirm gateway path with method
                // tp.cashier.trade_confirm and the serialized biz content, and callback receives
                // the result.
                model.addRequest(com.android.ttcjpaysdk.base.network.a.c(
                    CashierHelper.buildCashierUrl(true, "/gateway-cashier2/tp/cashier/trade_confirm"),
                    CashierHelper.buildRequestParams("tp.cashier.trade_confirm", bizContentParams.toJsonString(), null, null),
                    CashierHelper.buildDeviceHeaders(),
                    callback))
                // Runs for every confirm that sends a request, under the label 聚合_confirm.
                CashierHelper.reportMissingParams("聚合_confirm", "wallet_rd_confirm_interface_params_verify",
                    com.android.ttcjpaysdk.base.c.r, com.android.ttcjpaysdk.base.c.s, CounterDataHolder.hostInfo?.b)
            }
        }
        startTime = System.currentTimeMillis()
    }

    fun reportQueryTime(time: Long,isSuccess:Boolean) {
        try {
            val params = JSONObject()
            // is_success uses "0" for success and "1" for failure; e.g. a successful query taking
            // 420 ms reports {"is_success":"0","time":420}. Any exception while building or
            // reporting is swallowed.
            params.put("is_success",if(isSuccess)"0" else "1")
            params.put("time",time)
            CashierHelper.reportLogParams("wallet_rd_trade_query_time",params)
        }catch (e: Exception){

        }
    }
    fun reportConfirmTime(time: Long,isSuccess:Boolean) {
        try {
            val params = JSONObject()
            // Same encoding as reportQueryTime, reported under wallet_rd_trade_confirm_time.
            params.put("is_success",if(isSuccess)"0" else "1")
            params.put("time",time)
            CashierHelper.reportLogParams("wallet_rd_trade_confirm_time",params)
        }catch (e: Exception){

        }
    }
}
