/*
 * Acts as a dynamic proxy handler that reads a result map from the first call argument, hides the
 * presenter's loading, and reports success to the callback for result code "0".
 */
package com.bytedance.sdk.empay.proguard.cashier

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ResultCallbackHandler(private val presenter: CJPayCombinePayHelper) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        // A missing or non-map argument throws here and is swallowed, so loading stays shown and
        // the call returns null.
        try {
            val map: Map<String, String> = args?.get(0) as Map<String, String>
            presenter.dismissLoading()

            val code: String = map["resultCode"] ?: ""
            val msg: String? = map["errorMsg"]
            val extra: String? = map["extraParams"]
            // Codes other than "0" only dismiss loading; no callback runs.
            when (code) {
                "0" -> {
                    presenter.callback?.onSuccess()
                }
            }
        } catch (e: Exception) {
        }

        return null
    }
}
