/*
 * Cashier page for payments started by another app. After the base class parses the launch URI
 * into queryParams, it reads the user fields and a payInfo JSON string. It copies the token, app
 * identity and sign-and-pay flag into its own fields and into CounterDataHolder.outerPayInfo, then
 * rewrites the PayConstants globals. getSource returns the app id, and pay results 0, 1 and 2 go
 * out as success, cancelled and failed JSON through CJPayCallBackCenter.
 */
package com.bytedance.sdk.empay.proguard.outerpay

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.enums.PayConstants
import com.bytedance.sdk.empay.proguard.enums.PayResult2
import org.json.JSONObject

open class AppPayPage(view: View?, val hostActivity: Activity?) : CashierPage(view, hostActivity) {

    var payInfo:JSONObject? = null

    var appName:String = ""

    var pkgName:String = ""

    var appId:String = ""

    override fun notifyPayResult(result:Int, extra: String){
        val r = when (result) {
            0 -> PayResult2.SUCCESS
            1 -> PayResult2.CANCELLED
            2 -> PayResult2.FAILED
            else->{
                PayResult2.FAILED
            }
        }
        val callBackCenter = CJPayCallBackCenter.getInstance()
        callBackCenter.j?.onPayResult(PayResult2.resultToJson(r))
    }


    override fun readLaunchParams() {
        super.readLaunchParams()

        // Sends result code 0 with an empty Bundle to the receiver in the intent; nothing is sent
        // when the intent has no such extra.
        val resultReceiver =
            hostActivity?.intent?.getParcelableExtra<ResultReceiver>("hide_loading_callback")
        resultReceiver?.send(0, Bundle())

        val queryParams = queryParams ?: return

        nickName = queryParams["nickName"] ?: ""
        bindPhone = queryParams["bindPhone"] ?: ""
        avatar = queryParams["avatar"] ?: ""
        val originToLong = (queryParams["rooter_create_time"] ?: 0).toString().toLongOrNull() ?: 0L
        coldStart = queryParams["cold_start"] ?: ""
        // A missing or malformed payInfo string makes the constructor throw, so payInfo falls back
        // to an empty object and every optString below yields an empty string.
        try {
            payInfo = JSONObject(queryParams["payInfo"])
        } catch (e: Exception) {
            payInfo = JSONObject()
        }
        // Uses dypay_version when that key exists, and falls back to version only when it is
        // absent.
        dypayVersion = if (payInfo?.has("dypay_version") ?: false) {
            payInfo?.optString("dypay_version")
        } else {
            payInfo?.optString("version")
        } ?: ""

        token = payInfo?.optString("token") ?: ""
        appName = payInfo?.optString("appName") ?: ""
        pkgName = payInfo?.optString("pkgName") ?: ""
        appId = payInfo?.optString("appId") ?: ""
        signAndPay = "sign_and_pay" == payInfo?.optString("pay_source") ?: ""

        CounterDataHolder.outerPayInfo.isSignAndPay = signAndPay

        CounterDataHolder.outerPayInfo.payTarget = appId
        CounterDataHolder.outerPayInfo.appName = appName
        // The base class wrote the globals before the launch data was read.
        PayConstants.outerAid = getSource()
        PayConstants.coldStart = coldStart
    }

    override fun getSource():String {
        return appId
    }

}
