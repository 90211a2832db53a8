package com.android.ttcjpaysdk.base

import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's obfuscated host info: b the merchant id, c the app id; r and s
 * the host's aid and device id; H.d makes the host-info JSON of one.
 */
class c {
    @JvmField
    var b: String? = null
    @JvmField
    var c: String? = null

    class Maker {
        fun d(info: c): JSONObject = HostConfig.buildParams(HostConfig().also { it.merchantId = info.b; it.appId = info.c })
    }

    companion object {
        @JvmField
        val H = Maker()
        val r: String? get() = HostConfig.hostAid
        val s: String? get() = HostConfig.deviceId
    }
}
