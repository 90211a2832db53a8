/*
 * Wraps a pay callback so that each outcome first sends an EMPayEvent pay-result report, timed
 * from the wrapper's creation. It then passes the same arguments on to the wrapped callback, which
 * may be null.
 */
package com.alralin.empay.core

import android.os.SystemClock
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.model.EMOrder
import com.alralin.empay.utils.EMPayEvent

class EMPayCallbackWrapper(
    private val orderParams: String,
    val callback: IEMPayCallback?
) : IEMPayCallback {

    /**
     * Set at construction, before PayTask starts, so reported durations cover the whole pay flow.
     */
    val start = SystemClock.elapsedRealtime()

    override fun onPayError(code: Int, msg: String?, emOrder: EMOrder?) {
        EMPayEvent.sendPayResult(
            orderParams,
            SystemClock.elapsedRealtime() - start,
            false,
            code,
            msg,
            emOrder
        )
        callback?.onPayError(code, msg, emOrder)
    }

    override fun onPaySuccess(emOrder: EMOrder?) {
        EMPayEvent.sendPayResult(
            orderParams,
            SystemClock.elapsedRealtime() - start,
            true,
            0,
            "success",
            emOrder
        )
        callback?.onPaySuccess(emOrder)
    }

}
