package com.alralin.empay.net

/**
 * One answer of the order backend, on the main thread: its data, or its code and msg (-1 when
 * the server could not be reached or read).
 */
interface IEMApiCallback<T> {
    fun onApiSuccess(data: T?)

    fun onApiFail(code: Int, msg: String?)
}
