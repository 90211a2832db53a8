package com.bytedance.sdk.empay.proguard.mvp

import okhttp3.Call

/**
 * Stand-in for the TTCJPay SDK's MVP model base: it keeps the requests a model starts, so that
 * they can be dropped when its page goes away.
 */
open class BaseModel {
    private val requests = ArrayList<Call>()

    fun addRequest(call: Call?) {
        if (call != null) requests.add(call)
    }

    fun cancelRequests() {
        requests.forEach { it.cancel() }
        requests.clear()
    }
}
