package com.android.ttcjpaysdk.base

import android.content.Context
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's host configuration (the SDK is a billing service not served
 * here): the ids, title, headers and risk params one host config carries, and in the companion
 * the host-wide values the host app sets when it starts the SDK. [instance] is the current host
 * config.
 */
class HostConfig {
    @JvmField
    var appId: String? = null
    @JvmField
    var merchantId: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var riskFlag = 0
    @JvmField
    var cashierSource = 0
    /** 0 portrait, 1 (or -1) landscape, 2 follows the requested orientation, 3 the screen. */
    @JvmField
    var screenOrientationType = 0
    @JvmField
    var logParams: Map<String, Any?>? = null
    @JvmField
    var extraHeaders: Map<String, String>? = null
    private var riskInfoParams: Map<String, String>? = null

    val f: String? get() = title
    val context: Context? get() = Companion.context

    fun getRiskInfoParams(): Map<String, String>? = riskInfoParams

    fun setRiskInfoParams(params: Map<String, String>?) {
        riskInfoParams = params
    }

    fun fetchMerchantId(): String? = merchantId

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
        /** "cn" or another language code; languageCode "en" picks the English dialog layouts. */
        @JvmField
        var language: String? = null
        @JvmField
        var languageCode: String? = null
        /** 2 picks the second local key of the cipher. */
        @JvmField
        var serverType = 0
        @JvmField
        var isCookieDisabled = false
        @JvmField
        var cookieMap: Map<String, String>? = null

        val aid: String? get() = hostAid
        val did: String? get() = deviceId
        val appId: String? get() = instance.appId
        val applicationContext: Context? get() = context?.applicationContext

        /** The host params handed on to a pay flow. */
        @JvmStatic
        fun buildParams(config: HostConfig?): JSONObject =
            JSONObject().put("app_id", config?.appId).put("merchant_id", config?.merchantId)

        fun toHostInfo(config: HostConfig?): JSONObject = buildParams(config)
    }
}
