package com.android.ttcjpaysdk.integrated.counter.activity

import android.app.Dialog
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.bytedance.sdk.empay.proguard.cashier.CounterPage
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's integrated cashier activity, a billing service not rebuilt here:
 * nothing opens it (the stand-in pay entry TTCJPayCashier answers unpaid without a cashier). It
 * keeps the counter's state; confirming pays nothing and closing finishes it.
 */
class CJPayCounterActivity : BaseActivity() {
    @JvmField
    var curIndex = 0
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var counterPage = CounterPage()

    fun getCounterPage(): CounterPage = counterPage

    /** The cashier stand-in confirms no trade. */
    fun toConfirm() {
    }

    fun closeCounter() {
        finish()
    }

    fun finishWithResult() {
        finish()
    }

    companion object {
        @JvmStatic
        fun getPageHolder(activity: CJPayCounterActivity): CounterPage = activity.counterPage

        @JvmStatic
        fun reportDialogClick(activity: CJPayCounterActivity, buttonName: String, continuePay: Boolean) {
            Tracker.getInstance().onEvent(
                "wallet_cashier_keep_pop_click",
                JSONObject().put("button_name", buttonName).put("continue_pay", continuePay)
            )
        }
    }
}
