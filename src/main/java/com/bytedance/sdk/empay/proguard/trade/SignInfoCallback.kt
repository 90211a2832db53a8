/*
 * Handles the sign-info query result for a TradeCreatePresenter and reports it as a
 * wallet_cashier_outerpay_track_event. A response with code CA0000 sends the event with result 1
 * and then hands its data to rootView.j. Any other code, including a null response, skips the
 * event and shows the error message. A failed call sends the event with result 0 and shows msg.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.b
import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.data.QuerySignInfoResp
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.enums.PayConstants
import org.json.JSONObject

class SignInfoCallback(val presenter: TradeCreatePresenter,val from:String):h<QuerySignInfoResp?>{
    override fun a(obj: QuerySignInfoResp?) {
        val response = obj as QuerySignInfoResp?
        if(response?.code == "CA0000") {
            val endTime = System.currentTimeMillis()
            val result = 1
            val jsonObject = JSONObject()
            g.U(jsonObject, "outer_aid", PayConstants.outerAid)
            g.U(jsonObject, "cold_start", PayConstants.coldStart)
            g.U(jsonObject, "from", from)
            // Elapsed milliseconds since presenter.signStartTime; if that field is 0, this is the
            // raw current epoch time.
            g.U(jsonObject, "duration", endTime-presenter.signStartTime)
            g.U(jsonObject, "result", result)
            // If a put throws, the remaining fixed fields are skipped, but the event is still
            // sent.
            try {
                jsonObject.put("os_name", "android")
                jsonObject.put("app_platform", "native")
                jsonObject.put("params_for_special", "tppp")
                jsonObject.put("is_chaselight", 1)
            } catch (e: Exception) {

            }
            b.a().h("wallet_cashier_outerpay_track_event",jsonObject)
            presenter.rootView?.j(response?.data)
        }else{
            presenter.rootView?.a(response?.error?.msg)
        }
    }

    override fun a(apiCode: String?, msg: String?) {

        val endTime = System.currentTimeMillis()
        val result = 0
        val jsonObject = JSONObject()
        g.U(jsonObject, "outer_aid", PayConstants.outerAid)
        g.U(jsonObject, "cold_start", PayConstants.coldStart)
        g.U(jsonObject, "from", from)
        g.U(jsonObject, "duration", endTime-presenter.signStartTime)
        g.U(jsonObject, "result", result)
        try {
            jsonObject.put("os_name", "android")
            jsonObject.put("app_platform", "native")
            jsonObject.put("params_for_special", "tppp")
            jsonObject.put("is_chaselight", 1)
        } catch (e: Exception) {

        }
        b.a().h("wallet_cashier_outerpay_track_event",jsonObject)
        presenter.rootView?.a(msg)
    }
}
