package com.bytedance.sdk.empay.proguard.logging

import android.util.Log

/**
 * Stand-in for the TTCJPay SDK's local logger: lines go to the Android log.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, msg: String?, upload: Boolean) {
        Log.i(tag, msg ?: "")
    }
}
