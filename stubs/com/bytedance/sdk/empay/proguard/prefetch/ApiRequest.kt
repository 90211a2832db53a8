package com.bytedance.sdk.empay.proguard.prefetch

import com.alipay.sdk.m.z.a
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's prefetch config of one page (an entry of the
 * "webview_prefetch_config" setting): the request to send early, the fields taken from the page's
 * URL and the page types it serves.
 */
class ApiRequest {
    @JvmField
    var url: String? = null
    @JvmField
    var contentType: String? = null
    @JvmField
    var dataJson: JSONObject? = null
    @JvmField
    var types: List<String> = emptyList()
    @JvmField
    var replaceFields: List<Field> = emptyList()

    class Field {
        @JvmField
        var path = ""
        @JvmField
        var key = ""
    }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): ApiRequest = a.b(json, ApiRequest::class.java) ?: ApiRequest()
    }
}
