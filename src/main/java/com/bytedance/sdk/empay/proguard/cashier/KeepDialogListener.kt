/*
 * Handles the three outcomes of the retain dialog, and each one logs a click or show event with
 * the dialog's parameters. Cancelling the retain confirms through the presenter's callback.
 * Continuing with action 1 tags the current pay type's retain info and can report a retain_counter
 * event with merchant, promotion and retain data. Leaving only logs the click.
 */
package com.bytedance.sdk.empay.proguard.cashier

import com.alipay.sdk.m.z.a
import com.android.ttcjpaysdk.base.ui.data.RetainInfo
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.reporter.EventReporter
import com.bytedance.sdk.empay.proguard.retain.NoOpRetainActionListener
import org.json.JSONObject

class KeepDialogListener(private val presenter: CJPayCombinePayHelper) : NoOpRetainActionListener() {
    override fun onCancelRetain(params: Boolean, action: Int, keepDialogParams: JSONObject) {
        val callback: CJPayCombinePayHelper.CJPayCheckoutCounterDelegate? = presenter.callback
        // With no callback set, the confirm step is skipped, but the click is still logged below.
        if (callback != null) {
            com.android.ttcjpaysdk.base.b.a().b(104)
            callback.onConfirm()
        }
        CashierHelper.reportLogParams("wallet_cashier_keep_pop_click", keepDialogParams)
    }

    /**
     * The show event is logged for every action; the tagging and report run only when action is 1
     * and the current pay type carries retain info.
     */
    override fun onContinuePay(params: Boolean, action: Int, keepDialogParams: JSONObject) {
        CounterDataHolder.currentPayTypeItem()?.retain_info?.let { keepInfo: RetainInfo ->
            (if (action == 1) keepInfo else null)?.also { retainInfo: RetainInfo ->
                val retainTypes = com.android.ttcjpaysdk.base.ui.data.a.a
                // Takes the second entry of the shared retain type list; a list with fewer than
                // two entries gives an empty type instead of throwing.
                retainInfo.retain_type = if (1 < retainTypes.size) retainTypes[1] else ""
                val dialog = CJPayCombinePayHelper.getKeepDialog(presenter)
                // The report is sent only when the presenter returns a keep dialog; the retain
                // type set above stays either way.
                if (dialog != null) {
                    val retainJson: JSONObject? = a.g0(retainInfo)
                    try {
                        val eventMap: JSONObject = JSONObject()
                        eventMap.put("merchant_id", CounterDataHolder.merchantInfo.merchantId)
                        eventMap.put("event_code", "retain_counter")
                        val processInfo = a.g0(CounterDataHolder.currentPayTypeItem().promotion_process)
                        // When the conversion gives null, the position is not set and an empty
                        // object is sent as retain_info.
                        retainJson?.put("position", "home_page")
                        // The nested params object is sent as a JSON string, not as an object.
                        eventMap.put("params", JSONObject()
                            .put("process_info", processInfo)
                            .put("retain_info", retainJson ?: JSONObject())
                            .toString())
                        EventReporter.instance.report(eventMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        CashierHelper.reportLogParams("wallet_cashier_keep_pop_show", keepDialogParams)
    }

    override fun onLeavePay(params: Boolean, action: Int, keepDialogParams: JSONObject) {
        CashierHelper.reportLogParams("wallet_cashier_keep_pop_click", keepDialogParams)
    }
}
