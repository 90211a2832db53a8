/*
 * Supplies the new-card flow with a JSON config read from CounterDataHolder, and shows or hides
 * the counter page's loading state on the UI thread. shouldConfirm decides whether hiding the
 * loading also moves the activity on to confirmation.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import com.android.ttcjpaysdk.base.service.ICJPayNewCardCallback
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import org.json.JSONException
import org.json.JSONObject

class NewCardCallbackImpl(
    @JvmField val activity: CJPayCounterActivity,
    @JvmField val shouldConfirm: Boolean
) : ICJPayNewCardCallback {

    /**
     * If any put throws JSONException, the stack trace is printed and the keys already added are
     * still returned. trade_no has no fallback value, while query_result_time falls back to 0 and
     * query_trade_no to an empty string.
     */
    override fun getPayNewCardConfigs(): JSONObject {
        return JSONObject().apply {
            try {
                this.put(
                        "uid",
                        CounterDataHolder.getPayTypeItemInfo().user_info.uid
                )
                this.put("isNotifyAfterPayFailed", true)
                this.put("trade_no",
                        CounterDataHolder.counterTradeConfirmResponse
                                ?.data?.pay_params?.channel_data?.trade_info?.out_trade_no
                )
                this.put(
                        "process_id",
                        CounterDataHolder.getPayTypeItemInfo().promotion_process.process_id
                )
                this.put("query_result_time",
                        CounterDataHolder.counterTradeConfirmResponse
                                ?.data?.pay_params?.channel_data?.result_page_show_conf?.query_result_times
                                ?: 0
                )
                this.put("query_trade_no",
                        CounterDataHolder.counterTradeConfirmResponse
                                ?.data?.pay_params?.channel_data?.trade_info?.trade_no ?: ""
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // Both branches are posted through runOnUiThread, so callers on any thread can use this
        // method.
        this.activity.runOnUiThread {
            if (show) {
                val pageHolder = CJPayCounterActivity.getPageHolder(this.activity)
                pageHolder.showState(3)
            } else {
                // show是false走这里
                val counterHolder = CJPayCounterActivity.getPageHolder(this.activity).counterHolder
                this.activity.getCounterPage().hideLoading()
                this.activity.getCounterPage().counterHolder?.dismiss()
                // When shouldConfirm is false, hiding the loading also dismisses the counter
                // holder and then calls toConfirm. When it is true, the method stops after the
                // dismiss.
                if (!this.shouldConfirm) {
                    this.activity.toConfirm()
                }
            }
        }
    }
}
