/*
 * Acts as the handler of a dynamic proxy, reading the first argument as a string map and reporting
 * it to the callback. resultCode "0" becomes 0, "1" becomes 4, and anything else or a missing code
 * becomes 2; a missing errorMsg becomes empty. Failures are swallowed, and every call returns
 * null.
 */
package com.bytedance.sdk.empay.proguard.animation

import com.android.ttcjpaysdk.ttcjpayapi.IH5PayCallback

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class PayResultHandler(
    val callback: IH5PayCallback?
) : InvocationHandler {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>): Any? {
        try {
            val resultMap = args[0] as Map<String, String>

            val resultCode = when (resultMap["resultCode"]) {
                "0" -> 0
                "1" -> 4
                else -> 2
            }
            var str: String = resultMap["errorMsg"] ?: ""

            callback?.onResult(resultCode, str)
        } catch (e: Exception) {
        }

        return null
    }
}
