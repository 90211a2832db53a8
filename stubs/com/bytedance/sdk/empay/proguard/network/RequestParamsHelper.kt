package com.bytedance.sdk.empay.proguard.network

import com.android.ttcjpaysdk.base.HostConfig
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's gateway request builder: the URL on the cashier server, the form
 * (method, biz_content and the host's ids) and the device header.
 */
object RequestParamsHelper {
    @JvmStatic
    fun buildUrl(isLog: Boolean, path: String): String = CJPayDialogFactory.getServerHost() + path

    @JvmStatic
    fun buildParams(method: String, bizContent: String, scene: String, process: String): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["method"] = method
        params["format"] = "JSON"
        params["charset"] = "utf-8"
        params["version"] = "2.0.0"
        params["app_id"] = CounterDataHolder.hostConfig.appId ?: ""
        params["merchant_id"] = CounterDataHolder.hostConfig.merchantId ?: ""
        params["biz_content"] = bizContent
        params["scene"] = scene
        params["process"] = process
        return params
    }

    @JvmStatic
    fun buildHeaders(): Map<String, String> =
        mapOf("devinfo" to JSONObject().put("aid", HostConfig.hostAid).put("device_id", HostConfig.deviceId).toString())
}
