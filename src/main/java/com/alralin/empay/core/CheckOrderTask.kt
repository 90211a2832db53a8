/*
 * Polls the order-status API until the order reports paid or a retry limit is hit. run records the
 * start time and schedules the first check on the main handler, and each unpaid reply schedules
 * the next one with a longer delay. Success, an API failure or running out of retries each send
 * one EMPayEvent query report and then call one callback method.
 */
package com.alralin.empay.core

import android.os.SystemClock
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.init.EMInfo
import com.alralin.empay.init.EMSettings
import com.alralin.empay.model.EMOrder
import com.alralin.empay.net.IEMApiCallback
import com.alralin.empay.net.OrderApi
import com.alralin.empay.utils.EMPayEvent
import java.util.concurrent.atomic.AtomicInteger

class CheckOrderTask(
    val order: EMOrder?,
    val callback: IEMPayCallback?
) : Runnable {

    companion object {
        private const val TAG = "CheckTask"

        fun create(order: EMOrder?, callback: IEMPayCallback?): CheckOrderTask {
            return CheckOrderTask(order, callback)
        }
    }

    var orderParams: String? = null
    var startTime: Long = 0
    /**
     * Counts the checks scheduled so far; it is read by the stop test and by every query report.
     */
    private val checkTimes = AtomicInteger(0)
    /**
     * checkGap and checkCount are read once, when the task is built, so a settings change only
     * affects tasks created later.
     */
    private val checkGap = EMSettings.checkOrderTimeInterval()
    private val checkCount = EMSettings.checkOrderCount()

    fun orderParams(params: String?) = apply {
        orderParams = params
    }

    override fun run() {
        // startTime is the base for the elapsed time in every query report. A second run resets it
        // but not checkTimes.
        startTime = SystemClock.elapsedRealtime()
        checkOrder()
    }

    /**
     * 重复检测
     */
    private fun checkOrder() {
        val times = checkTimes.get()
        if (times >= checkCount) {
            // 检测次数已达预设的最大值，停止检测
            EMPayEvent.sendQueryOrder(
                orderParams,
                SystemClock.elapsedRealtime() - startTime,
                false,
                -301,
                "ERR_CHECK_LOOP",
                order,
                times
            )
            callback?.onPayError(-301, "ERR_CHECK_LOOP", order)
            return
        }
        val now = checkTimes.incrementAndGet()
        val begin = SystemClock.elapsedRealtime()
        // Delays grow linearly with the attempt number. With a gap of 2000 ms and a checkCount of
        // 3, checks fire after 2000, 4000 and 6000 ms, about 12 s of waiting, and the fourth call
        // ends with -301.
        val delay = checkGap * now
        EMInfo.mainH.postDelayed({
            EMPayEvent.sendLoopThread(SystemClock.elapsedRealtime() - begin, delay)
            doCheckOrder()
        }, delay)
    }

    private fun doCheckOrder() {
        // A null order sends a null tradeNo to the API.
        OrderApi.checkOrder(order?.tradeNo, object : IEMApiCallback<EMOrder> {
            override fun onApiFail(code: Int, msg: String?) {
                EMPayEvent.sendQueryOrder(
                    orderParams,
                    SystemClock.elapsedRealtime() - startTime,
                    false,
                    code,
                    msg,
                    order,
                    checkTimes.get()
                )
                // An API failure ends polling at once, with no retry.
                callback?.onPayError(code, msg, order)
            }

            override fun onApiSuccess(data: EMOrder?) {
                // A null reply counts as not paid, so it keeps polling until the count runs out.
                if (data?.isPaySuccess() == true) {
                    // 支付成功
                    EMPayEvent.sendQueryOrder(
                        orderParams,
                        SystemClock.elapsedRealtime() - startTime,
                        true,
                        0,
                        "success",
                        order,
                        checkTimes.get()
                    )
                    callback?.onPaySuccess(data)
                } else {
                    // 等待下次轮询
                    checkOrder()
                }
            }
        })
    }

}
