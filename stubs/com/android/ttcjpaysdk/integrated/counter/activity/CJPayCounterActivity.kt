/*
 * Its state lives in public @JvmField fields that the companion's static helpers write:
 * resetVerifying sets isVerifying, clearState also clears isPaymentPending, and showDialog,
 * showBankCardHint and handleCreditPayActivate store only their message text. The companion's
 * refreshCounter and refreshCashDesk route to the instance refreshCounter, whose body is empty,
 * while closeCounter, closeAllPages and finishWithResult each call finish. counterFragment and
 * confirmFragment return two blank Fragments made with the activity, and reportDialogClick sends
 * one tracker event carrying the button name and the continue-pay flag.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.android.ttcjpaysdk.base.service.ICJPayCombineService
import com.android.ttcjpaysdk.base.service.ICJPayCounterService
import com.android.ttcjpaysdk.base.service.ICJPayFingerprintService
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.data.IconTips
import com.bytedance.sdk.empay.proguard.cashier.CJPayCombinePayHelper
import com.bytedance.sdk.empay.proguard.cashier.CounterPage
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog
import com.bytedance.sdk.empay.proguard.dialog.DialogParams
import com.bytedance.sdk.empay.proguard.panel.FragmentNavigator
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's integrated cashier activity, a billing service not rebuilt here:
 * nothing opens it (the stand-in pay entry TTCJPayCashier answers unpaid without a cashier). It
 * keeps the counter's state that its callbacks read and write; it has no pages, services or
 * fragments, so confirming pays nothing, page actions change nothing and closing finishes it.
 */
class CJPayCounterActivity : BaseActivity() {
    @JvmField
    var curIndex = 0
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var counterPage = CounterPage()
    @JvmField
    var commonDialog: CommonDialog? = null
    @JvmField
    var loadingView: CJPayLoadingView? = null
    @JvmField
    var counterService: ICJPayCounterService? = null
    @JvmField
    var combineService: ICJPayCombineService? = null
    @JvmField
    var verifyService: ICJPayFingerprintService? = null
    @JvmField
    var qrCodeService: FragmentService? = null
    @JvmField
    internal var fragmentNavigator: FragmentNavigator? = null
    @JvmField
    var amountUpgradeFragment: Fragment? = null
    @JvmField
    var fingerprintDegradeFragment: Fragment? = null
    @JvmField
    var fingerprintGuideFragment: Fragment? = null
    @JvmField
    var passwordFreeGuideFragment: Fragment? = null
    @JvmField
    var iconTips: IconTips? = null
    @JvmField
    var checkoutResponse: JSONObject? = null
    @JvmField
    var extraParams: HashMap<String, String>? = HashMap()
    @JvmField
    val cachedCardNos = ArrayList<String>()
    @JvmField
    var unavailablePayTypeSubTitle: String? = null
    @JvmField
    var changePayTypeDesc: String? = null
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var tipText: String? = null
    @JvmField
    var customerTips: String? = null
    @JvmField
    var isPaymentPending = false
    @JvmField
    var isVerifying = false
    @JvmField
    var isErrorTipShown = false
    @JvmField
    var isBalanceUnavailable = false
    @JvmField
    var isIncomeUnavailable = false
    @JvmField
    var hasChangePayType = false
    @JvmField
    var loading = false
    @JvmField
    var payButtonEnabled = true
    @JvmField
    var pageFinished = false
    @JvmField
    var cashierShowing = false
    @JvmField
    var resumed = false

    val dataHolder: CounterDataHolder get() = CounterDataHolder
    val counterData: CounterPage get() = counterPage

    fun getCounterPage(): CounterPage = counterPage

    fun combinePayHelper(): CJPayCombinePayHelper = counterPage.combinePayHelper(this)

    private val counterPageFragment = Fragment()
    private val confirmPageFragment = Fragment()

    fun counterFragment(): Fragment = counterPageFragment

    fun confirmFragment(): Fragment = confirmPageFragment

    fun setChangePayTypeDesc(desc: String?) {
        changePayTypeDesc = desc
    }

    fun showIconTips(tips: IconTips?) {
        iconTips = tips
    }

    fun displayDialog(params: DialogParams?) = showDialog(params)

    fun showHintAndExt(hintInfo: JSONObject?, extParam: String?, cashierTag: String?, code: String?, msg: String?) {
        errorMessage = msg
    }

    /** The cashier stand-in confirms no trade. */
    fun toConfirm() {}

    fun proceedToPay() = toConfirm()

    fun handleDialogAction() {}

    fun handleVerifyFailed() {}

    fun refreshAfterVerify() {}

    fun refreshPage() {}

    fun refreshCounter() {}

    fun refreshCombinePay() {}

    fun updateCounterPage() {}

    fun updateCounterView() {}

    fun switchAccount() {}

    fun requestBindCard() {}

    fun checkPaymentType() {}

    fun closeCounter() {
        finish()
    }

    fun closeAllPages() {
        finish()
    }

    fun finishWithResult() {
        finish()
    }

    /** A service that hands out its page fragment. */
    interface FragmentService {
        fun getFragment(): Fragment?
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

        @JvmStatic
        fun resetVerifying(activity: CJPayCounterActivity, verifying: Boolean) {
            activity.isVerifying = verifying
        }

        @JvmStatic
        fun clearState(activity: CJPayCounterActivity, verifying: Boolean, flags: Int) {
            activity.isVerifying = verifying
            activity.isPaymentPending = false
        }

        @JvmStatic
        fun showDialog(activity: CJPayCounterActivity, msg: String, cancelable: Boolean, showButton: Boolean, style: Int) {
            activity.errorMessage = msg
        }

        @JvmStatic
        fun showBankCardHint(activity: CJPayCounterActivity, bankCardId: String?, msg: String?) {
            activity.tipText = msg
        }

        @JvmStatic
        fun handleBindCardResult(activity: CJPayCounterActivity, status: String, code: String?, tradeQuery: JSONObject?) {
            activity.counterService?.bindTradeQueryData(tradeQuery)
        }

        @JvmStatic
        fun handleCreditPayActivate(activity: CJPayCounterActivity, code: String, payType: String, result: Int,
                                    msg: String, failMsg: String, fromPayAgain: Boolean) {
            activity.errorMessage = failMsg
        }

        @JvmStatic
        fun refreshCounter(activity: CJPayCounterActivity, force: Boolean, flags: Int) = activity.refreshCounter()

        @JvmStatic
        fun showPayTypes(activity: CJPayCounterActivity, animate: Boolean, flags: Int) {}

        @JvmStatic
        fun retryFingerprint(activity: CJPayCounterActivity) {}

        @JvmStatic
        fun refreshBalance(activity: CJPayCounterActivity) {}

        @JvmStatic
        fun refreshCashDesk(activity: CJPayCounterActivity) = activity.refreshCounter()
    }
}
