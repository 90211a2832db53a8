/*
 * Bridges the combine-pay helper's callback to the counter activity held by host. Most methods
 * forward straight to an activity method or to a static CJPayCounterActivity helper. A few also
 * read the helper's counter data, clear its combine-pay state, or consult the verify and counter
 * services.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.Tracker
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.cashier.CJPayCombinePayHelper
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import org.json.JSONObject

class CounterDialogCallback(
    @JvmField val dialogProvider: CJPayCombinePayHelper,
    @JvmField val host: DialogHolder
) : CJPayCombinePayHelper.Callback {

    override fun onAccountSwitch() {
        this.host.activity.switchAccount()
    }

    override fun onBindCardRequested() {
        this.host.activity.requestBindCard()
    }

    override fun onPaymentTypeCheck() {
        // Only the listed payment types reach checkPaymentType. Any other type, or a null anywhere
        // along the chain, falls through and does nothing.
        when (this.dialogProvider.counterDataHolder?.paymentMethodInfo?.paymentType) {
            "alipay", "income",
            "wx", // 微信
            "dypay" // 抖音
            -> {
                this.host.activity.checkPaymentType()
            }
        }
    }

    override fun onBackToPayTypes() {
        CJPayCounterActivity.showPayTypes(this.host.activity, false, 1)
    }

    override fun onQrCodeShown() {
        with(this.host.activity) {
            this.fragmentNavigator?.push(
                    this.qrCodeService?.getFragment(),
                    1,
                    1
            )
        }
    }

    override fun onFingerprintRetry() {
        CJPayCounterActivity.retryFingerprint(this.host.activity)
    }

    override fun onBalanceRefresh() {
        CJPayCounterActivity.refreshBalance(this.host.activity)
    }

    /**
     * Returns null when the activity has no verify service. Otherwise it asks that service whether
     * fingerprint is locally enabled, passing the helper's activity, the current user's uid and a
     * true flag.
     */
    override fun isFingerprintEnabled(): Boolean? {
        return this.host.activity.verifyService?.isLocalEnableFingerprint(
                this.dialogProvider.getActivity(),
                CounterDataHolder.getPayTypeItemInfo().user_info.uid,
                true
        )
    }

    override fun onVerifyFailed() {
        // The tracking event is recorded before the activity handles the failure.
        Tracker.getInstance().trackEvent(104)
        this.host.activity.handleVerifyFailed()
    }

    override fun onCashDeskRefresh() {
        // Combine-pay state is cleared before the cash desk refresh starts.
        this.dialogProvider.clearCombinePay()
        CJPayCounterActivity.refreshCashDesk(this.host.activity)
    }

    override fun isCashierShowing(): Boolean {
        return this.host.activity.cashierShowing
    }

    override fun markResumed() {
        this.host.activity.resumed = true
    }

    override fun setCheckoutResponse(checkoutResponse: JSONObject?) {
        // Builds the host config params and passes them, with the checkout JSON (which may be
        // null), to the counter service. The service call is skipped when that service is null.
        val hostConfig = CashierHelper.buildConfig()
        this.host.activity.counterService?.setCheckoutResponseBean(
                checkoutResponse, HostConfig.buildParams(hostConfig)
        )
    }
}
