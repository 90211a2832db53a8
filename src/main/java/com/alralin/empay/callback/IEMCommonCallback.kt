package com.alralin.empay.callback

/**
 * The server's answer to one call, on the main thread.
 */
interface IEMCommonCallback<T> {
    fun onSuccess(data: T?)

    fun onError(code: Int, msg: String?)
}
