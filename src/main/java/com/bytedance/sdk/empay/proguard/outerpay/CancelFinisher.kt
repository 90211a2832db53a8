/*
 * Reports ORDER_FAILED through CJPayCallBackCenter, then finishes the page's activity if there is
 * one; it can be passed wherever a no-argument callback is expected.
 */
package com.bytedance.sdk.empay.proguard.outerpay

import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.bytedance.sdk.empay.proguard.enums.PayResult2

class CancelFinisher(val page: CashierPage) : () -> Unit {

    override operator fun invoke() {
        CJPayCallBackCenter.getInstance().j?.onPayResult(PayResult2.resultToJson(PayResult2.ORDER_FAILED))
        val activity = page.activity
        activity?.finish()
    }
}
