package com.alralin.empay.utils

import android.util.Log
import com.alralin.empay.model.EMOrder
import org.json.JSONObject

/**
 * The payment's steps as events (to the log, tag "EMPayEvent"): each with the order params, the
 * time it took (ms), its result and the trade number.
 */
object EMPayEvent {
    private const val TAG = "EMPayEvent"

    fun sendPayBegin(orderParams: String?) {
        send("em_pay_begin", JSONObject().put("order_params", orderParams))
    }

    fun sendCreateOrder(orderParams: String?, cost: Long, success: Boolean, code: Int, msg: String?, order: EMOrder?) {
        send("em_pay_create_order", step(orderParams, cost, success, code, msg, order))
    }

    fun sendTTCJPay(orderParams: String?, cost: Long, success: Boolean, code: Int, msg: String?, order: EMOrder?) {
        send("em_pay_ttcjpay", step(orderParams, cost, success, code, msg, order))
    }

    /** The wait a check round really had on the main thread against the one asked for. */
    fun sendLoopThread(cost: Long, delay: Long) {
        send("em_pay_loop_thread", JSONObject().put("cost", cost).put("delay", delay))
    }

    fun sendQueryOrder(orderParams: String?, cost: Long, success: Boolean, code: Int, msg: String?, order: EMOrder?, times: Int) {
        send("em_pay_query_order", step(orderParams, cost, success, code, msg, order).put("times", times))
    }

    fun sendPayResult(orderParams: String?, cost: Long, success: Boolean, code: Int, msg: String?, order: EMOrder?) {
        send("em_pay_result", step(orderParams, cost, success, code, msg, order))
    }

    private fun step(orderParams: String?, cost: Long, success: Boolean, code: Int, msg: String?, order: EMOrder?) =
        JSONObject().put("order_params", orderParams).put("cost", cost).put("success", success)
            .put("code", code).put("msg", msg).put("trade_no", order?.tradeNo)

    private fun send(event: String, params: JSONObject) {
        Log.i(TAG, "$event $params")
    }
}
