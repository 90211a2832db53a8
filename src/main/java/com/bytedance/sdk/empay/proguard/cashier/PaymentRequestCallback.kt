/*
 * Runs when the user asks to pay from the combined cashier. It returns at once when the
 * presenter's data holder exists and is disabled. In the Pre_Pay_Income scene, a user who is
 * unauthenticated or new gets a real-name dialog instead, and no payment starts. Otherwise it
 * disables the holder, updates the presenter's status, builds an event map of scene, pay type,
 * card and optional credit and promotion data, and passes it to the trade confirm presenter.
 */
package com.bytedance.sdk.empay.proguard.cashier

import android.content.Context
import android.text.TextUtils
import com.alipay.sdk.m.z.a
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.android.ttcjpaysdk.base.ui.data.CJPayCreditPayMethods
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.PromotionProcessInfo
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.counter.VoucherUtils
import com.bytedance.sdk.empay.proguard.dialog.DialogParams
import com.bytedance.sdk.empay.proguard.cashier2.CounterHolder
import com.bytedance.sdk.empay.proguard.metasec.MetaSecReporter
import com.alralin.empay.R
import unnamed.CashierPopClickListener

class PaymentRequestCallback(private val presenter: CJPayCombinePayHelper) : CounterHolder.PaymentRequestListener {
    override fun requestPayment() {
        val holder: CounterDataHolder? = presenter.dataHolder
        // A null holder does not block the request; only an existing holder with enabled false
        // does.
        if (holder != null && !holder.enabled) {
            return
        } else {
            MetaSecReporter.report("caijing_pay_request")
            val currentScene = CJPayCombinePayHelper.getScene(presenter)
            // An auth status of "0" or the new-user flag routes the user to the real-name dialog
            // instead of paying.
            if (currentScene == "Pre_Pay_Income" && (CounterDataHolder.currentPayTypeItem().user_info.auth_status == "0"
                        || CounterDataHolder.currentPayTypeItem().user_info.is_new_user)) {
                val presenter1: CJPayCombinePayHelper = presenter
                val authUrl = CounterDataHolder.currentPayTypeItem().user_info.auth_url
                val context: Context? = presenter1.getContext()
                // With no context, no dialog is shown and the request ends without paying.
                if (context != null) {
                    val title: String = context.getResources().getString(R.string.cj_pay_income_pay_real_name_title)
                    val cancel: String = context.getResources().getString(R.string.cj_pay_common_dialog_cancel)
                    val confirm: String = context.getResources().getString(R.string.cj_pay_income_pay_real_name_ok)
                    // Both listeners carry the auth URL; the first argument, 0 for cancel and 1
                    // for confirm, is what tells them apart.
                    val cancelClick: CashierPopClickListener = CashierPopClickListener(0, presenter1, authUrl)
                    val confirmClick: CashierPopClickListener = CashierPopClickListener(1, presenter1, authUrl)
                    val context1: Context? = presenter1.getContext()
                    // The context is cast to BaseActivity here and below, so this path requires
                    // the presenter to sit in such an activity; any other context type would
                    // throw.
                    val params: DialogParams = g.h(context1 as BaseActivity)
                    params.title = title
                    params.confirmText = confirm
                    params.cancelText = cancel
                    params.cancelClickListener = cancelClick
                    params.confirmClickListener = confirmClick
                    val context2: Context? = presenter1.getContext()
                    (context2 as BaseActivity).showDialog(params)
                    CashierHelper.reportLogParams("wallet_cashier_identified_pop_imp", null)
                }
            } else {
                // Loading is cleared and the holder disabled before confirming, so the check at
                // the top rejects repeat requests until something enables the holder again.
                presenter.dataHolder?.loading = false
                presenter.dataHolder?.enabled = false

                presenter.updateStatus(1)
                val eventMap: HashMap<String, String> = HashMap<String, String>().apply {
                    put("scene", CJPayCombinePayHelper.getScene(presenter))
                    put("pay_type", CJPayCombinePayHelper.getPayType(presenter))
                    // With no selected method, card_no is sent as an empty string.
                    put(
                        "card_no",
                        presenter.dataHolder?.selectedMethod?.bank_card_id ?: ""
                    )
                }
                if (CJPayCombinePayHelper.getScene(presenter) == "Pre_Pay_Credit") {
                    val creditPayMethodInfo: CJPayCreditPayMethods? = presenter.dataHolder?.selectedMethod?.pay_type_data?.credit_pay_methods?.find { info: CJPayCreditPayMethods ->
                        info.choose
                    }

                    // When no credit method is chosen, or the data is missing, the installment
                    // defaults to "1".
                    val installment: String = creditPayMethodInfo?.installment ?: "1"
                    eventMap.put("credit_pay_installment", installment)
                }

                val response: CounterResponseBean? = CounterDataHolder.checkoutResponseBean
                val configPromotion: PromotionProcessInfo? = CounterDataHolder.currentPayTypeItem().promotion_process
                // A null promotion leaves promotion_process out of the map, and so does an empty
                // conversion.
                val promotionProcess: String = if (configPromotion != null) a.g0(configPromotion).toString() else ""
                if (!TextUtils.isEmpty(promotionProcess)) {
                    eventMap.put("promotion_process", promotionProcess)
                }

                val item: PaymentMethodInfo? = presenter.dataHolder?.selectedMethod
                if (item != null) {
                    VoucherUtils.buildVoucherJsonArray(item, presenter.counterHolder?.getSelectedInfo(item)).toString()
                }

                // The map holds three to five keys: scene, pay_type and card_no always, plus the
                // installment and the promotion when present.
                presenter.tradeConfirmPresenter?.confirmTrade(eventMap)
            }
        }
    }
}
