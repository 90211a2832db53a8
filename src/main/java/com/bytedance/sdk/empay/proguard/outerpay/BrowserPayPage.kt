/*
 * Cashier page for payments started from a browser. Unlike the app variant, it reads token,
 * pay_source and dypay_version straight from the launch query parameters. It fixes the source and
 * payTarget to "browser" and clears the shared app name. Results 0, 1 and 2 map to success,
 * cancelled and failed, anything else to failed, and go out as JSON through CJPayCallBackCenter.
 */
package com.bytedance.sdk.empay.proguard.outerpay

import android.app.Activity
import android.view.View
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.enums.PayConstants
import com.bytedance.sdk.empay.proguard.enums.PayResult2

class BrowserPayPage(view: View?, val hostActivity: Activity?) : CashierPage(view, hostActivity) {

    override fun notifyPayResult(result: Int, extra: String) {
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

        val queryParams = queryParams ?: return

        nickName = queryParams["nickName"] ?: ""
        bindPhone = queryParams["bindPhone"] ?: ""
        avatar = queryParams["avatar"] ?: ""
        val toLong = (queryParams["rooter_create_time"] ?: 0).toString().toLongOrNull() ?: 0L
        coldStart = queryParams["cold_start"] ?: ""
        // Set again here because the base class published coldStart before it was read from the
        // query.
        PayConstants.coldStart = coldStart
        token = queryParams["token"]
        signAndPay = "sign_and_pay" == queryParams["pay_source"]
        CounterDataHolder.outerPayInfo.isSignAndPay = signAndPay
        CounterDataHolder.outerPayInfo.payTarget = "browser"
        dypayVersion = queryParams["dypay_version"] ?: ""
        CounterDataHolder.outerPayInfo.appName = ""
    }

    override fun getSource():String {
        return "browser"
    }

}
