/*
 * Turns counter response data into PaymentMethodInfo rows for a saved bank card, the add-card
 * entry and two wallets, and lists or counts the usable saved cards. Each builder checks its row
 * when selectMethod equals that row's fixed payment type string. So every saved-card row built
 * with "quickpay" is checked together. Quick-pay header fields come from payTypeInfo.quick_pay,
 * while the wallet rows also read the shared CounterDataHolder response.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.text.TextUtils
import com.android.ttcjpaysdk.integrated.counter.data.Card
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.TypeItems
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.android.ttcjpaysdk.base.HostConfig
import com.alralin.empay.R

object PaymentMethods {
    @JvmStatic
    fun buildCardMethod(payTypeInfo: PayTypeInfo, card: Card, selectMethod: String): PaymentMethodInfo {
        return PaymentMethodInfo().apply {
            icon_url = card.icon_url
            bank_card_id = card.bank_card_id
            card_level = card.card_level
            status = card.status
            title = ""
            if (!TextUtils.isEmpty(card.front_bank_code_name)) {
                title = StringBuilder().append(title).append(card.front_bank_code_name).toString()
            }
            if (!TextUtils.isEmpty(card.card_type_name)) {
                title = StringBuilder().append(title).append(card.card_type_name).toString()
            }
            // The length check guarantees at least four characters for the tail. For example, bank
            // "A", type "Debit" and a mask ending in 1234 give the title "ADebit(1234)".
            if (!TextUtils.isEmpty(card.card_no_mask) && card.card_no_mask.length > 3) {
                title = StringBuilder().append(title).append("(")
                    .append(card.card_no_mask.substring(card.card_no_mask.length - 4, card.card_no_mask.length))
                    .append(")").toString()
            }
            sub_title = card.msg
            card_no = card.card_no
            isChecked = "quickpay" == selectMethod
            paymentType = "quickpay"
            need_pwd = card.need_pwd
            need_send_sms = card.need_send_sms
            mobile_mask = card.mobile_mask
            tt_title = payTypeInfo.quick_pay.title
            tt_mark = payTypeInfo.quick_pay.mark
            tt_sub_title = payTypeInfo.quick_pay.sub_title
            tt_icon_url = payTypeInfo.quick_pay.icon_url
            is_hide_cards = payTypeInfo.quick_pay.is_hide_cards
            sub_title_icon = ""
            // At level 2 the card's mark is copied even when it is empty. At other levels an empty
            // mark leaves the default in place.
            if (2 == card.card_level) {
                mark = card.mark
            } else if (!TextUtils.isEmpty(card.mark)) {
                mark = card.mark
            }
            this.card = card
            // The row's agreement list is emptied first, so it ends up holding exactly the card's
            // agreements.
            user_agreement.clear()
            user_agreement.addAll(card.user_agreement)
            front_bank_code_name = card.front_bank_code_name
            card_no_mask = card.card_no_mask
            voucher_info = card.voucher_info
            identity_verify_way = card.identity_verify_way
        }
    }

    @JvmStatic
    fun buildAddCardMethod(payTypeInfo: PayTypeInfo, selectMethod: String?): PaymentMethodInfo {
        return PaymentMethodInfo().apply {
            icon_url = ""
            status = "1"
            title = HostConfig.context?.resources?.getString(R.string.cj_pay_add_bank_card)
            if (!TextUtils.isEmpty(payTypeInfo.quick_pay.discount_bind_card_msg)) {
                sub_title = payTypeInfo.quick_pay.discount_bind_card_msg
            }
            mark = ""
            card_no = "addcard"
            // The add-card row is checked only when "addcard" is selected.
            isChecked = "addcard" == selectMethod
            paymentType = "addcard"
            need_pwd = ""
            need_send_sms = ""
            mobile_mask = ""
            is_hide_merge_guide_section = false
            tt_mark = payTypeInfo.quick_pay.mark
            tt_title = payTypeInfo.quick_pay.title
            tt_sub_title = payTypeInfo.quick_pay.sub_title
            tt_icon_url = payTypeInfo.quick_pay.icon_url
            is_hide_cards = payTypeInfo.quick_pay.is_hide_cards
            val promotionInfo = payTypeInfo.quick_pay.promotion_info
            voucher_info = promotionInfo.voucher_info
            // The promotion's card label is written onto the voucher info object the row now
            // holds.
            voucher_info.vouchers_label = promotionInfo.card_label
        }
    }

    @JvmStatic
    fun buildAlipayMethod(payTypeInfo: TypeItems, selectMethod: String): PaymentMethodInfo {
        return PaymentMethodInfo().apply {
            icon_url = payTypeInfo.icon_url
            // Only a status of 1 maps to "1"; every other value, such as 0 or 2, becomes "0".
            status = if (payTypeInfo.status == 1) "1" else "0"
            title = payTypeInfo.title
            sub_title = payTypeInfo.sub_title
            sub_title_color = payTypeInfo.sub_title_color
            mark = payTypeInfo.mark
            card_no = "alipay"
            isChecked = "alipay" == selectMethod
            paymentType = "alipay"
            need_pwd = payTypeInfo.need_pwd
            need_send_sms = ""
            mobile_mask = ""
            tt_title = ""
            tt_mark = ""
            tt_sub_title = ""
            tt_icon_url = ""
            // Withholding is shown only when the shared response is a sign-and-pay order and this
            // wallet's sign_status is 1. A missing response gives false.
            is_sign_withholding = CounterDataHolder.counterResponse?.data?.isSignAndPay() == true && payTypeInfo.sign_status == 1
        }
    }

    @JvmStatic
    fun buildWxMethod(payTypeInfo: TypeItems, selectMethod: String): PaymentMethodInfo {
        return PaymentMethodInfo().apply {
            icon_url = payTypeInfo.icon_url
            status = if (payTypeInfo.status == 1) "1" else "0"
            title = payTypeInfo.title
            sub_title = payTypeInfo.sub_title
            sub_title_color = payTypeInfo.sub_title_color
            mark = payTypeInfo.mark
            card_no = "wx"
            isChecked = "wx" == selectMethod
            paymentType = "wx"
            need_pwd = payTypeInfo.need_pwd
            need_send_sms = ""
            mobile_mask = ""
            tt_title = ""
            tt_mark = ""
            tt_sub_title = ""
            tt_icon_url = ""
            is_sign_withholding = CounterDataHolder.counterResponse?.data?.isSignAndPay() == true && payTypeInfo.sign_status == 1
        }
    }

    @JvmStatic
    fun getQuickPayCards(response: CounterResponseBean?): List<Card> {
        if (response == null) return ArrayList()
        val item = response.data.paytype_items.firstOrNull { 
            it.ptcode == "bytepay" 
        } ?: return ArrayList()
        return item.paytype_item.paytype_info.quick_pay.cards.filter { 
            !TextUtils.isEmpty(it.bank_card_id) 
        }
    }

    @JvmStatic
    fun countBankCards(response: CounterResponseBean?): Int {
        // With show style 6, the count comes from the current pay-type item, counting its
        // sub-pay-type entries of type "bank_card". In this path the response argument is only
        // checked for null.
        if (CounterDataHolder.counterResponse?.data?.cashdesk_show_conf?.show_style == 6) {
            if (response == null) return 0
            return CounterDataHolder.getCurrentPayTypeItem()?.let { payTypeItem ->
                payTypeItem.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.count {
                    it.sub_pay_type == "bank_card"
                }
            } ?: 0
        }
        // Otherwise the count equals the size of getQuickPayCards for the same response.
        if (response == null) return 0
        val item = response.data.paytype_items.firstOrNull { 
            it.ptcode == "bytepay" 
        } ?: return 0
        return item.paytype_item.paytype_info.quick_pay.cards.count { 
            !TextUtils.isEmpty(it.bank_card_id) 
        }
    }
}
