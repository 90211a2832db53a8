package com.alralin.empay.callback

import com.alralin.empay.model.EMOrder

/**
 * The outcome of one payment, on the main thread: paid (the server's order), or an error code
 * (e.g. -202 no order, -301 never paid, the cashier's or the server's code) with its order if any.
 */
interface IEMPayCallback {
    fun onPaySuccess(emOrder: EMOrder?)

    fun onPayError(code: Int, msg: String?, emOrder: EMOrder?)
}
