/*
 * Applies the results of the pay-again flow to the counter activity it wraps. Each callback either
 * forwards to a static helper on CJPayCounterActivity or changes the activity's flags, icon tips
 * and fragment stack, then asks the activity to redraw. showLoading and hideLoading share two
 * loading surfaces, LoadingDialogManager and the activity's loadingView, and hiding stops both
 * whichever one was started. Most of the work is in onVerifyResult, which on ERROR reads the
 * response code and picks a recovery: a hint, a button dialog, an unavailable pay type, a
 * combined-pay card update or a combine-limit result. Every verify outcome ends with
 * resetVerifying(counterActivity, false), so the activity leaves its verifying state whichever
 * branch ran.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.m.z.a
import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.service.ICJPayCombineService
import com.android.ttcjpaysdk.base.service.IPayAgainService
import com.android.ttcjpaysdk.base.ui.data.IconTips
import com.android.ttcjpaysdk.integrated.counter.data.TradeConfirmResponseBean
import com.bytedance.sdk.empay.proguard.counter.BackClickListener
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.counter.CounterClickListener
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.ui.LoadingDialogManager
import com.alralin.empay.R
import org.json.JSONObject

/**
 * Holds no state of its own; every field it reads or writes belongs to counterActivity or to the
 * shared CounterDataHolder, so its effects last after each callback returns.
 */
class CJPayCounterPayAgainCallback(val counterActivity: CJPayCounterActivity) : IPayAgainService.IPayAgainCallback {
    /**
     * The dialog is shown only when a payment is pending or the caller forces it. Clearing the
     * state and emptying cachedCardNos happen in every case, so a later attempt starts without
     * remembered card numbers.
     */
    override fun close(isForced: Boolean) {
        if (this.counterActivity.isPaymentPending || isForced) {
            CJPayCounterActivity.showDialog(this.counterActivity, "", true, false, 4)
        }
        CJPayCounterActivity.clearState(this.counterActivity, false, 1)
        this.counterActivity.cachedCardNos.clear()
    }

    override fun closeAll() {
        this.counterActivity.closeAllPages()
    }

    override fun getErrorDialogClickListener(errorCode: Int, dialog: Dialog?, activity: Activity?, jumpUrl: String?, buttonAction: String?, title: String?, listener: View.OnClickListener?): View.OnClickListener? {
        // A null or finishing activity yields no listener, so the caller gets null instead of a
        // listener bound to a window that is going away.
        if (activity == null || activity.isFinishing) return null
        return CounterClickListener(listener, errorCode, dialog, activity, jumpUrl)
    }

    override fun hideLoading(isDelay: Boolean, isSuccess: Boolean, inFoldingScreen: Boolean) {
        // Both loading surfaces are stopped regardless of the flags, because showLoading may have
        // started either one.
        LoadingDialogManager.dismiss()
        val cJPayLoadingView = this.counterActivity.loadingView
        cJPayLoadingView?.stopLoading()
    }

    override fun hideSecurityLoading(secondsDelay: Boolean, isSuccess: Boolean) {

    }

    override fun onBindCardPayResult(bindCardStatus: String, bindCardCode: String?, tradeQueryResponseJSON: JSONObject?, source: Long) {
        CJPayCounterActivity.handleBindCardResult(this.counterActivity, bindCardStatus, bindCardCode, tradeQueryResponseJSON)
    }

    override fun onCreditPayActivateResult(callbackCode: String, curPayType: Int, confirmResult: Int, confirmMsg: String, confirmFailMsg: String) {
        // curPayType is turned into its decimal text before it is handed over, so a pay type of 3
        // arrives as "3".
        CJPayCounterActivity.handleCreditPayActivate(this.counterActivity, callbackCode, curPayType.toString(), confirmResult, confirmMsg, confirmFailMsg, true)
    }

    override fun performLayerViewVisible(visible: Boolean) {

    }

    override fun onVerifyResult(result: IPayAgainService.VerifyResult, checkoutResponseBean: JSONObject?, tradeConfirmResponseBean: JSONObject?, errParams: Map<String, String>?, tradeQueryReponseBean: JSONObject?) {
        when (result) {
            IPayAgainService.VerifyResult.SUCCESS -> {
                // Error params are merged only when both the map and the activity's extraParams
                // exist. putAll overwrites any key already present, so the value from the verify
                // result wins.
                var extraParams = this.counterActivity.extraParams
                if (errParams != null) {
                    if (extraParams != null) {
                        extraParams.putAll(errParams)
                    }
                }
                // The trade query JSON is bound before refreshAfterVerify runs. A null
                // counterService skips the binding, but the refresh, the loading dismissal and the
                // reset still happen.
                var counterService = this.counterActivity.counterService
                counterService?.bindTradeQueryData(tradeQueryReponseBean)
                this.counterActivity.refreshAfterVerify()
                LoadingDialogManager.dismiss()
                var cJPayLoadingView = this.counterActivity.loadingView
                cJPayLoadingView?.stopLoading()
                CJPayCounterActivity.resetVerifying(this.counterActivity, false)
            }
            IPayAgainService.VerifyResult.ERROR -> {
                // checkoutResponseBean is read through a.b as a TradeConfirmResponseBean. When
                // that gives null, jsonToBean?.code is null, no branch below matches and only
                // resetVerifying runs. Any unlisted code behaves the same way.
                var jsonToBean = a.b(checkoutResponseBean, TradeConfirmResponseBean::class.java)
                // CD005022 and CD005104 are handled as a combined-pay limit after the code switch
                var processConfirmError = false
                when (jsonToBean?.code) {
                    "CD005008" -> {
                        // The card id comes from the shared tradeConfirmData chain, not from this
                        // response, while the status message comes from this response's hint_info.
                        CJPayCounterActivity.showBankCardHint(this.counterActivity, CounterDataHolder.tradeConfirmData.data.pay_params.channel_data.pay_info.bank_card_id, jsonToBean.hint_info.optString("status_msg"))
                        this.counterActivity.showHintAndExt(jsonToBean.hint_info, jsonToBean.exts.optString("ext_param"), jsonToBean.cashier_tag, jsonToBean.code, jsonToBean.msg)
                    }
                    "CD005006" -> {
                        var cJPayButtonInfo = jsonToBean.button_info
                        // Without button_info nothing is shown for this code.
                        if (cJPayButtonInfo != null) {
                            // One CounterCloseListener is shared by all three button listeners.
                            // Each BackClickListener pairs it with its own action (left, right or
                            // single) and with the commonDialog as it stands at this moment.
                            var counterCloseListener = CounterCloseListener(this.counterActivity)
                            // The parameter object comes from g.h on the activity and is filled in
                            // below before displayDialog receives it.
                            var createDialogParams = com.bytedance.bdtracker.g.h(this.counterActivity)
                            var backClickListener = BackClickListener(counterCloseListener, cJPayButtonInfo.left_button_action, this.counterActivity.commonDialog, this.counterActivity)
                            createDialogParams.cancelClickListener = backClickListener
                            var backClickListener2 = BackClickListener(counterCloseListener, cJPayButtonInfo.right_button_action, this.counterActivity.commonDialog, this.counterActivity)
                            createDialogParams.confirmClickListener = backClickListener2
                            var action = cJPayButtonInfo.action
                            var commonDialog2 = this.counterActivity.commonDialog
                            var backClickListener3 = BackClickListener(counterCloseListener, action, commonDialog2, this.counterActivity)
                            createDialogParams.singleClickListener = backClickListener3
                            createDialogParams.subTitleBold = 300
                            createDialogParams.buttonInfo = cJPayButtonInfo
                            createDialogParams.title = cJPayButtonInfo.page_desc
                            createDialogParams.cancelText = cJPayButtonInfo.left_button_desc
                            createDialogParams.confirmText = cJPayButtonInfo.right_button_desc
                            createDialogParams.singleText = cJPayButtonInfo.button_desc
                            // button types "2" and "5" show the two-button styled dialog
                            val isTwoButtonStyle = when (cJPayButtonInfo.button_type) {
                                "2", "5" -> true
                                else -> false
                            }
                            // Only one button set keeps its text. For type "5" the single text is
                            // blanked and the left and right texts remain. For any other type,
                            // such as "1", the confirm and cancel texts are blanked and only the
                            // single text remains.
                            if (!isTwoButtonStyle) {
                                createDialogParams.confirmText = ""
                                createDialogParams.cancelText = ""
                            } else {
                                createDialogParams.iconRes = R.drawable.cj_pay_bg_common_dialog_radius_2
                                createDialogParams.singleText = ""
                                createDialogParams.titleColor = -15329245
                                createDialogParams.subTitleColor = -15329245
                                createDialogParams.cancelBold = false
                                createDialogParams.confirmBold = true
                                createDialogParams.titleBold = true
                            }
                            this.counterActivity.displayDialog(createDialogParams)
                        }
                    }
                    "CD005103" -> {
                        // hint_info is read from the raw JSON, not from the parsed bean. A missing
                        // object or a null response gives an empty title.
                        var jSONObject = checkoutResponseBean?.optJSONObject("hint_info")
                        // A fresh IconTips replaces any earlier one. It gets one empty ContentInfo
                        // entry plus this code and biz_fail_reason, and isErrorTipShown is set
                        // before the dialog appears.
                        this.counterActivity.iconTips = IconTips()
                        var cJPayIconTips4 = this.counterActivity.iconTips
                        if (cJPayIconTips4 != null) {
                            val optString = jSONObject?.optString("msg", "") ?: ""
                            cJPayIconTips4.title = optString
                        }
                        var contentInfo = IconTips.ContentInfo()
                        this.counterActivity.iconTips?.content_list?.add(contentInfo)
                        this.counterActivity.iconTips?.error_code = jsonToBean.code
                        this.counterActivity.iconTips?.error_message = jsonToBean.biz_fail_reason
                        this.counterActivity.isErrorTipShown = true
                        CJPayCounterActivity.showDialog(this.counterActivity, "", true, false, 4)
                    }
                    "CD005111", "CD005112", "CD005113", "CD005114" -> {
                        // Only pay_type "balance" or "income" changes anything; any other value
                        // leaves the page untouched. Both paths fall back to the
                        // cj_pay_income_not_available string when the response has no sub-title,
                        // and they differ only in which unavailable flag they set.
                        if ("balance" == jsonToBean.pay_type) {
                            this.counterActivity.isBalanceUnavailable = true
                            this.counterActivity.hasChangePayType = true
                            this.counterActivity.setChangePayTypeDesc(jsonToBean.change_pay_type_desc)
                            this.counterActivity.unavailablePayTypeSubTitle = jsonToBean.unavailable_pay_type_sub_title ?: this.counterActivity.getString(R.string.cj_pay_income_not_available)
                            this.counterActivity.iconTips = jsonToBean.icon_tips
                            this.counterActivity.refreshPage()
                        } else if ("income" == jsonToBean.pay_type) {
                            this.counterActivity.hasChangePayType = true
                            this.counterActivity.setChangePayTypeDesc(jsonToBean.change_pay_type_desc)
                            this.counterActivity.unavailablePayTypeSubTitle = jsonToBean.unavailable_pay_type_sub_title ?: this.counterActivity.getString(R.string.cj_pay_income_not_available)
                            this.counterActivity.iconTips = jsonToBean.icon_tips
                            this.counterActivity.isIncomeUnavailable = true
                            this.counterActivity.refreshPage()
                        }
                    }
                    "CD005002" -> {
                        // For combined pay, the selected card number goes to the front of
                        // cardNoHistory on every failure, duplicates included, but joins
                        // combineCardNos only once. Failing twice with card A gives a history of
                        // [A, A] and combineCardNos of [A]. Both lists are created on first use,
                        // and an empty card number is skipped.
                        if ("combinepay" == jsonToBean.pay_type) {
                            var combineService3 = this.counterActivity.combineService
                            var selectedCardNo = combineService3?.getSelectedCardNo()
                            if (!TextUtils.isEmpty(selectedCardNo)) {
                                if (CounterDataHolder.cardNoHistory == null) {
                                    CounterDataHolder.cardNoHistory = ArrayList()
                                }
                                CounterDataHolder.cardNoHistory?.add(0, selectedCardNo)
                            }
                            if (!TextUtils.isEmpty(selectedCardNo)) {
                                if (CounterDataHolder.combineCardNos == null) {
                                    CounterDataHolder.combineCardNos = ArrayList()
                                }
                                if (CounterDataHolder.combineCardNos?.contains(selectedCardNo) == false) {
                                    CounterDataHolder.combineCardNos?.add(0, selectedCardNo)
                                }
                            }
                            var combineService4 = this.counterActivity.combineService
                            combineService4?.setErrorType(ICJPayCombineService.CombinePayErrorType.OldCardInsufficentError)
                            var combineService5 = this.counterActivity.combineService
                            var paySource2 = combineService5?.getPaySource()
                            // When the payment came from the confirm fragment, the counter
                            // fragment is popped, then confirm and counter are pushed again, so
                            // the counter page ends up on top of a fresh confirm page.
                            if (paySource2 == ICJPayCombineService.CombinePaySource.FromConfirmFragment) {
                                val fragmentNavigator4 = this.counterActivity.fragmentNavigator
                                if (fragmentNavigator4 != null) {
                                    fragmentNavigator4.pop(this.counterActivity.counterFragment(), false)
                                }
                                val fragmentNavigator5 = this.counterActivity.fragmentNavigator
                                if (fragmentNavigator5 != null) {
                                    fragmentNavigator5.push(this.counterActivity.confirmFragment(), 0, 1)
                                }
                                val fragmentNavigator6 = this.counterActivity.fragmentNavigator
                                if (fragmentNavigator6 != null) {
                                    fragmentNavigator6.push(this.counterActivity.counterFragment(), 0, 1)
                                }
                            }
                            // The combined-pay header and the combined-pay view are refreshed
                            // whatever the pay source, after the card lists and the error type are
                            // in place.
                            var combineService6 = this.counterActivity.combineService
                            combineService6?.refreshCombinePayHeader()
                            this.counterActivity.refreshCombinePay()
                        } else {
                            // Outside combined pay, the current payment method's card number goes
                            // to the front of combineCardNos with no duplicate check, and only if
                            // that list already exists. The message is kept in lastErrorMsg before
                            // the page is refreshed.
                            var optString3 = jsonToBean.msg
                            var dataHolder = this.counterActivity.dataHolder
                            var paymentMethodInfo = dataHolder?.paymentMethodInfo
                            var cardNo: String? = paymentMethodInfo?.card_no
                            if (!TextUtils.isEmpty(cardNo)) {
                                CounterDataHolder.combineCardNos?.add(0, cardNo)
                            }
                            CounterDataHolder.lastErrorMsg = optString3
                            this.counterActivity.refreshPage()
                        }
                    }
                    "CD005022" -> {
                        processConfirmError = true
                    }
                    "CD005105" -> {
                        // The raw response is stored on the activity before the counter fragment
                        // is popped and the page is updated. After the dialog, the combined-pay
                        // holder is refreshed.
                        this.counterActivity.checkoutResponse = checkoutResponseBean
                        val fragmentNavigator7 = this.counterActivity.fragmentNavigator
                        if (fragmentNavigator7 != null) {
                            fragmentNavigator7.pop(this.counterActivity.counterFragment(), false)
                        }
                        this.counterActivity.updateCounterPage()
                        CJPayCounterActivity.showDialog(this.counterActivity, "", true, false, 4)
                        var counterHolder = this.counterActivity.combinePayHelper().counterHolder
                        this.counterActivity.combinePayHelper().refreshHolder()
                    }
                    "CD005102" -> {
                        // Matches the income path above, but the error code and biz_fail_reason
                        // are also copied into the icon tips. When the response has no icon_tips,
                        // the safe calls skip those two writes.
                        this.counterActivity.hasChangePayType = true
                        this.counterActivity.setChangePayTypeDesc(jsonToBean.change_pay_type_desc)
                        this.counterActivity.unavailablePayTypeSubTitle = jsonToBean.unavailable_pay_type_sub_title ?: this.counterActivity.getString(R.string.cj_pay_income_not_available)
                        this.counterActivity.iconTips = jsonToBean.icon_tips
                        this.counterActivity.iconTips?.error_code = jsonToBean.code
                        this.counterActivity.iconTips?.error_message = jsonToBean.biz_fail_reason
                        this.counterActivity.isIncomeUnavailable = true
                        this.counterActivity.refreshPage()
                    }
                    "CD005104" -> {
                        processConfirmError = true
                    }
                }
                if (processConfirmError) {
                    // optString with a "" default returns "" for a missing key, so the resource
                    // fallback for the sub-title applies only when checkoutResponseBean itself is
                    // null. A missing combine_type also becomes "", matches neither combine type
                    // and leaves both unavailable flags unchanged.
                    var optString4 = checkoutResponseBean?.optString("combine_type", "")
                    if (optString4 == null) {
                        optString4 = ""
                    }
                    var optString5 = checkoutResponseBean?.optString("unavailable_pay_type_sub_title", "")
                    if (optString5 == null) {
                        optString5 = this.counterActivity.getString(R.string.cj_pay_income_not_available)
                    }
                    this.counterActivity.unavailablePayTypeSubTitle = optString5
                    if (ICJPayCombineService.CombineType.BalanceAndBankCard.getType() == optString4) {
                        this.counterActivity.isBalanceUnavailable = true
                    } else if (ICJPayCombineService.CombineType.IncomeAndBankCard.getType() == optString4) {
                        this.counterActivity.isIncomeUnavailable = true
                    }
                    this.counterActivity.updateCounterPage()
                    var combinePayHelper = this.counterActivity.combinePayHelper()
                    // A fresh JSONObject carries only combine_limit_button and bank_card_id, and
                    // put with a null value leaves combine_limit_button out when the response
                    // lacks it. The result is reported as failed, with the current combine type's
                    // pay type, or "" when there is no combine service.
                    var jSONObject2 = JSONObject()
                    jSONObject2.put("combine_limit_button", checkoutResponseBean?.optJSONObject("combine_limit_button"))
                    jSONObject2.put("bank_card_id", checkoutResponseBean?.optString("bank_card_id", ""))
                    var combineService7 = this.counterActivity.combineService
                    var combineType = combineService7?.getCombineType()
                    combinePayHelper.updateCombineResult(jSONObject2, false, combineType?.getPayType() ?: "", jsonToBean.code, jsonToBean.biz_fail_reason)
                }
                CJPayCounterActivity.resetVerifying(this.counterActivity, false)
            }
            IPayAgainService.VerifyResult.CANCEL -> {
                // The cancel is tracked and a.s() is called before the verifying flag is reset. No
                // page refresh happens on this path.
                Tracker.getInstance().track(108)
                a.s()
                CJPayCounterActivity.resetVerifying(this.counterActivity, false)
            }
            IPayAgainService.VerifyResult.WITHDRAW -> {
                // A withdrawal only redraws the counter page; no error flags or icon tips are
                // touched.
                this.counterActivity.updateCounterPage()
                CJPayCounterActivity.resetVerifying(this.counterActivity, false)
            }
        }
    }

    override fun setCheckoutResponseBean(jsonBean: JSONObject?) {
        var checkoutResponseBean = jsonBean
        // A host config is built on each call and turned into params by HostConfig.buildParams,
        // then passed along with the JSON. With no counterService, nothing is passed on.
        var hostConfig = CashierHelper.buildConfig()
        var cashierNavigatorService = this.counterActivity.counterService
        cashierNavigatorService?.setCheckoutResponseBean(checkoutResponseBean, HostConfig.buildParams(hostConfig))
    }

    override fun showLoading(text: String?, colorStatusBar: String, inFoldingScreen: Int, isOverlapWindow: Boolean) {
        // showWithText is tried first, and the inline loadingView starts only when it returns
        // false, so each call starts at most one loading surface.
        if (!LoadingDialogManager.showWithText(this.counterActivity, text)) {
            var cJPayLoadingView = this.counterActivity.loadingView
            cJPayLoadingView?.startLoading()
        }
    }

}
