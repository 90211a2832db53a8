package com.android.ttcjpaysdk.integrated.counter.outerpay

import android.app.Activity
import android.view.View
import com.alralin.empay.R
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.android.ttcjpaysdk.base.service.IOuterPayService
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.enums.PayResult2
import com.bytedance.sdk.empay.proguard.ui.LoadingDialogManager

/**
 * Stand-in for the TTCJPay SDK's outer-pay service, which CJPayServiceManager hands out. It reports
 * an outer page's result to the caller as the outer-pay page does (CJPayCallBackCenter.j: "0"
 * success, "1" cancelled, else failed, the page's message as extra), ends the SDK's loading, and
 * shows an error with its message (the network error text when empty), whose button reports "2"
 * and closes the page.
 */
object CJPayOuterPayService : IOuterPayService {
    override fun onFinishCallback(activity: Activity?, mode: Int, resultCode: String?, resultMsg: String?) {
        val result = when (resultCode) { "0" -> PayResult2.SUCCESS; "1" -> PayResult2.CANCELLED; else -> PayResult2.FAILED }
        CJPayCallBackCenter.getInstance().j?.onPayResult(PayResult2.resultToJson(result, resultMsg ?: ""))
    }

    override fun showSingleBtnErrorDialog(activity: Activity?, mode: Int, msg: String?) {
        (activity as? BaseActivity)?.showDialog(g.h(activity).apply {
            title = if (msg.isNullOrEmpty()) activity.getString(R.string.cj_pay_network_error) else msg
            singleText = activity.getString(R.string.cj_pay_i_know)
            singleClickListener = View.OnClickListener {
                onFinishCallback(activity, mode, "2", msg)
                activity.finish()
            }
        })
    }

    override fun hideLoading(activity: Activity?, isSuccess: Boolean, msg: String?, hideAll: Boolean) {
        LoadingDialogManager.dismiss()
    }
}
