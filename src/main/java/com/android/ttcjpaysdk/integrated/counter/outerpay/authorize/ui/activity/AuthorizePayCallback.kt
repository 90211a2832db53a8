/*
 * Turns a general-pay result into an authorize result: code "0" reports "0", code "-1" reports
 * "2", and both of these close the activity.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity

import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay
import org.json.JSONObject

class AuthorizePayCallback(@JvmField val activity: CJPayOuterAuthorizeActivity) : IGeneralPay.IGeneralPayCallback {

    override fun onResult(resultCode: Int, resultJson: String) {
        // Malformed resultJson throws JSONException here. A missing code reads as an empty string
        // and falls into the else branch, so the activity stays open.
        val jsonObject = JSONObject(resultJson)
        val resultCodeTemp = jsonObject.optString("code")
        when (resultCodeTemp) {
            "0" -> {
                CJPayOuterAuthorizeActivity.finishAuthorize(activity,"0","")
                activity.finish()
            }
            "-1" -> {
                CJPayOuterAuthorizeActivity.finishAuthorize(activity,"2","")
                activity.finish()
            }
            else -> {
            }
        }
    }
}
