/*
 * Bridges a CounterPage presenter to the counter activity held by CounterActivityHolder. Query
 * calls read flags and texts straight off that activity. Action calls push work into it or into
 * its counter service. Nothing is cached, so each read reflects the activity's fields at the
 * moment of the call.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.ui.data.IconTips
import com.bytedance.sdk.empay.proguard.cashier.CounterPage
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import org.json.JSONObject

class CounterPageCallback(
        @JvmField val presenter: CounterPage,
        @JvmField val activityHolder: CounterActivityHolder
) : CounterPage.CounterPageListener {

    /**
     * Clears the presenter's loading flag first, if a data holder exists, and then reopens the
     * page state. updateCounterView runs last, so it draws from the data that refreshData has just
     * rebuilt.
     */
    override fun resetState() {
        presenter.counterDataHolder?.let {
            it.loading = false
        }
        with(activityHolder.activity) {
            pageFinished = false
            customerTips = ""
            counterData.refreshData()
            updateCounterView()
        }
    }

    override fun refreshCounter() {
        CJPayCounterActivity.refreshCounter(activityHolder.activity, false, 1);
    }

    override fun onCloseCounter() {
        Tracker.getInstance()
                .sendCode(104)
        activityHolder.activity.closeCounter()
    }

    override fun isLoading(): Boolean {
        return activityHolder.activity.loading
    }

    override fun getErrorMessage(): String? {
        return activityHolder.activity.errorMessage
    }

    override fun isPayButtonEnabled(): Boolean {
        return activityHolder.activity.payButtonEnabled
    }

    override fun isPageFinished(): Boolean {
        return activityHolder.activity.pageFinished
    }

    override fun getTipText(): String? {
        return activityHolder.activity.tipText
    }

    override fun getIconTips(): IconTips? {
        return activityHolder.activity.iconTips
    }

    override fun getCustomerTips(): String? {
        return activityHolder.activity.customerTips
    }

    /**
     * The counter service is optional: when counterService is null, the built config is thrown
     * away and the response is not stored.
     */
    override fun setCheckoutResponse(checkoutResponse: JSONObject?) {
        CashierHelper.buildConfig().let {
            val service = activityHolder.activity.counterService
            service?.setCheckoutResponseBean(checkoutResponse, HostConfig.buildParams(it))
        }
    }

    override fun showIconTips(iconTips: IconTips?) {
        activityHolder.activity.showIconTips(iconTips)
    }
}
