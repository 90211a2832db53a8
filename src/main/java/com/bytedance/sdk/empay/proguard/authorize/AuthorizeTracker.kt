/*
 * Reports analytics for the outer authorize page. The click and result events each start from an
 * object built from the host config's app id and merchant id, then add their own fields.
 * reportEvent instead forwards a method-level event tagged with this page name.
 */
package com.bytedance.sdk.empay.proguard.authorize

import com.android.ttcjpaysdk.base.b
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.reporter.EventReporter

class AuthorizeTracker : EventReporter {
    /**
     * Page name attached to every reportEvent call.
     */
    val pageName: String = "CJPayOuterAuthorizeActivity"

    fun reportButtonClick(buttonName: String) {
        val j = CounterDataHolder.hostConfig
        val jSONObjectY = g.y(j.appId, j.merchantId)
        jSONObjectY.put("button_name", buttonName)
        b.a().h("wallet_tixian_businesstopay_auth_click", jSONObjectY)
    }

    fun reportResult(result: String, errorCode: String, errorMsg: String) {
        val j = CounterDataHolder.hostConfig
        val jSONObjectY = g.y(j.appId, j.merchantId)
        jSONObjectY.put("result", result)
        jSONObjectY.put("error_code", errorCode)
        jSONObjectY.put("error_message", errorMsg)
        b.a().h("wallet_businesstopay_auth_result", jSONObjectY)
    }

    /**
     * Null event data and a null error message become empty strings before forwarding. errorCode
     * is passed through unchanged, so it may still be null.
     */
    fun reportEvent(methodName: String, eventData: String?, errorCode: String?, errorMessage: String?) {
        val str3 = ""
        b.a().e(pageName, methodName, errorCode, eventData ?: str3, errorMessage ?: str3)
    }
}
