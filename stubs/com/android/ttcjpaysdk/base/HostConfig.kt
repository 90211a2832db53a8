package com.android.ttcjpaysdk.base

import android.content.Context
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's host configuration (the SDK is a billing service not served
 * here): the ids one host config carries, and in the companion the host-wide values the host app
 * sets when it starts the SDK. [instance] is the current host config.
 */
class HostConfig {
    @JvmField
    var appId: String? = null
    @JvmField
    var merchantId: String? = null

    companion object {
        @JvmField
        var instance = HostConfig()
        @JvmField
        var context: Context? = null
        @JvmField
        var deviceId: String? = null
        @JvmField
        var hostAid: String? = null
        @JvmField
        var channel: String? = null
        @JvmField
        var updateVersionCode: String? = null
        /** "light", "dark" or empty (then the settings decide). */
        @JvmField
        var themeMode: String? = null
        @JvmField
        var followSystemNightMode = false
        /** Animation resources the host puts in place of the SDK's, by key. */
        @JvmField
        var customAnimationMap: Map<String, Int>? = null

        /** The host params handed on to a pay flow. */
        @JvmStatic
        fun buildParams(config: HostConfig?): JSONObject =
            JSONObject().put("app_id", config?.appId).put("merchant_id", config?.merchantId)
    }
}
