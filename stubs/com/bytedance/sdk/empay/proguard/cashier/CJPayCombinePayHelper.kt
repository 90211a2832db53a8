package com.bytedance.sdk.empay.proguard.cashier

import android.app.Dialog
import androidx.activity.ComponentActivity
import com.android.ttcjpaysdk.base.Tracker
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's combine-pay helper: its activity, its dialog, and the click
 * report of that dialog.
 */
class CJPayCombinePayHelper(private val activity: ComponentActivity?) {
    @JvmField
    var dialog: Dialog? = null

    fun getActivity(): ComponentActivity? = activity

    companion object {
        @JvmStatic
        fun reportDialogClick(helper: CJPayCombinePayHelper, buttonName: String) {
            Tracker.getInstance().onEvent("wallet_cashier_combine_dialog_click", JSONObject().put("button_name", buttonName))
        }
    }
}
