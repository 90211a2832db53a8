/*
 * Runs one payment from start to end. It reports the start, asks the order API to create an order,
 * hands the order's payData to TTCJPay and, on result code 0, passes the order to CheckOrderTask
 * for polling. Each stage reports its outcome and duration through EMPayEvent, and a failure at
 * any stage stops the flow with a single onPayError. Because create wraps the callback, the final
 * outcome is also reported as a pay result.
 */
package com.alralin.empay.core

import android.os.SystemClock
import android.webkit.WebView
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.model.EMOrder
import com.alralin.empay.net.IEMApiCallback
import com.alralin.empay.net.OrderApi
import com.alralin.empay.utils.EMPayEvent
import com.alralin.empay.utils.EMPayLog
import com.alralin.empay.utils.TTPayHelper
import com.unity3d.services.core.device.l
import java.lang.ref.WeakReference
import java.util.HashMap
import org.json.JSONObject

class PayTask(val orderParams: String?, val callback: IEMPayCallback?) : Runnable {

    companion object {
        private const val TAG = "PayTask"
        fun create(params: String, callback: IEMPayCallback?): PayTask {
            // CheckOrderTask later receives this same wrapped callback, so its final outcome is
            // reported through the wrapper too.
            return PayTask(params, EMPayCallbackWrapper(params, callback))
        }
    }

    override fun run() {
        // 1. 请求后端服务，创建订单
        EMPayEvent.sendPayBegin(orderParams)
        createOrder()
    }

    private fun createOrder() {
        val start = SystemClock.elapsedRealtime()
        OrderApi.buildOrder(orderParams, object : IEMApiCallback<EMOrder> {
            override fun onApiFail(code: Int, msg: String?) {
                EMPayEvent.sendCreateOrder(
                    orderParams,
                    SystemClock.elapsedRealtime() - start,
                    false,
                    code,
                    msg,
                    null
                )
                callback?.onPayError(code, msg, null)
            }

            override fun onApiSuccess(data: EMOrder?) {
                // A non-null reply that fails isRight is handled like a missing one. It is
                // reported and returned as -202 ERR_ORDER_RSP_NULL, and the raw data is still
                // passed to the callback.
                val success = (data?.isRight() == true)
                EMPayEvent.sendCreateOrder(
                    orderParams,
                    SystemClock.elapsedRealtime() - start,
                    success,
                    if (success) 0 else -202,
                    if (success) "success" else "ERR_ORDER_RSP_NULL",
                    null
                )
                if (data != null && success) {
                    // 2. 获取成功，继续支付流程
                    callTTCJPay(data)
                } else {
                    // 返回为空，通知异常
                    callback?.onPayError(-202, "ERR_ORDER_RSP_NULL", data)
                }
            }
        })
    }

    private fun callTTCJPay(order: EMOrder) {
        val start = SystemClock.elapsedRealtime()
        try {
            val params = HashMap<String, String>()
            // Every top-level key of payData is copied into the params map as a string, so nested
            // objects or arrays become their JSON text. Parse errors land in the catch below.
            JSONObject(order.payData ?: "").apply {
                keys().forEach { key ->
                    val value = optString(key)
                    params[key] = value
                }
            }
            TTPayHelper.pay(params, object : TTCJPayObserver {
                override fun onPayCallback(result: TTCJPayResult?) {
                    val success = result?.code == 0
                    EMPayEvent.sendTTCJPay(
                        orderParams,
                        SystemClock.elapsedRealtime() - start,
                        success,
                        if (success) 0 else result?.code ?: -1,
                        if (success) "success" else "ttcjpay error",
                        order
                    )
                    if (success) {
                        // 唤起成功，检查订单
                        checkOrder(order, result)
                    } else {
                        callback?.onPayError(result?.code ?: -1, "ttcjpay error", order)
                    }
                }

                override fun onEvent(event: String?, json: MutableMap<String, String>?) {}

                override fun onWebViewInit(webViewRef: WeakReference<WebView>?) {}

                override fun onMonitor(name: String?, event: Int, json: JSONObject?) {}
            })
        } catch (th: Throwable) {
            // Any exception while building params or starting TTCJPay is reported with code -2,
            // but the callback receives -1 together with the exception message.
            EMPayLog.e(TAG, "ttcjpay error: ", th)
            EMPayEvent.sendTTCJPay(
                orderParams,
                SystemClock.elapsedRealtime() - start,
                false,
                -2,
                l.W(th),
                order
            )
            callback?.onPayError(-1, "ttcjpay error2: ${th.message}", order)
        }
    }

    /**
     * result is not used. Polling starts at once and carries orderParams, so its query reports
     * link back to this payment.
     */
    private fun checkOrder(order: EMOrder?, result: TTCJPayResult?) {
        CheckOrderTask.create(order, callback)
            .orderParams(orderParams)
            .run()
    }

}
