/*
 * Collects voucher records from counter response data and turns them into JSON for the cash desk.
 * Each voucher becomes an object with id, type (0 for discount_voucher, 1 otherwise), reduce,
 * label and front_bank_code. Put failures are swallowed, so a partly filled object is still added.
 * buildCashDeskVoucherJson picks its data source by the show_style in
 * CounterDataHolder.counterResponse, and it delegates credit methods to buildCreditVoucherList, as
 * buildVoucherJsonArray also does. findQuickPayPromotion feeds hasVoucherOrCardBanner.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.text.TextUtils
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.QuickPay
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import org.json.JSONArray
import org.json.JSONObject

object VoucherUtils {
    /**
     * Scans paytype_items for the first item with ptcode bytepay whose pay_channels contain
     * quickpay, and returns that item's quick_pay promotion_info. A null response or no match
     * yields a new default PromotionInfo, never null, so callers can read its fields directly.
     */
    @JvmStatic
    fun findQuickPayPromotion(data: CounterResponseBean?): QuickPay.PromotionInfo {
        data?.let { responseBean ->
            val payTypeItems = responseBean.data.paytype_items

            for (payTypeItem in payTypeItems) {
                val ptCode = payTypeItem.ptcode

                if ("bytepay" == ptCode) {
                    val payChannels = payTypeItem.paytype_item.paytype_info.pay_channels

                    for (payChannel in payChannels) {
                        if ("quickpay" == payChannel) {
                            return payTypeItem.paytype_item.paytype_info.quick_pay.promotion_info
                        }
                    }
                }
            }
        }

        return QuickPay.PromotionInfo()
    }

    /**
     * When credit_pay_methods is non-empty, each method's vouchers are emitted with the method's
     * installment as front_bank_code. When the list is empty, the method's own vouchers are used
     * with front_bank_code fixed to "1". Example: two credit methods with one voucher each, only
     * the second chosen, give two objects when isStyle6 is true and one when it is false.
     */
    @JvmStatic
    fun buildCreditVoucherList(style6Credit: PaymentMethodInfo, isStyle6: Boolean): ArrayList<JSONObject> {
        val result = ArrayList<JSONObject>()
        val selectedMethods = style6Credit.pay_type_data.credit_pay_methods

        if (selectedMethods.isNotEmpty()) {
            for (method in selectedMethods) {
                // The condition reduces to isStyle6 || method.choose.
                if (isStyle6 || !isStyle6 && method.choose) {
                    for (voucher in method.voucher_info.vouchers) {
                        try {
                            val frontBankCode = method.installment
                            val voucherJson = JSONObject()
                            try {
                                voucherJson.put("id", voucher.voucher_no)
                                voucherJson.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                                voucherJson.put("reduce", voucher.reduce_amount)
                                voucherJson.put("label", voucher.label)
                                voucherJson.put("front_bank_code", frontBankCode)
                            } catch (ignored: Exception) {
                            }
                            result.add(voucherJson)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        } else {
            for (voucher in style6Credit.pay_type_data.voucher_info.vouchers) {
                try {
                    val voucherJson = JSONObject()
                    try {
                        voucherJson.put("id", voucher.voucher_no)
                        voucherJson.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                        voucherJson.put("reduce", voucher.reduce_amount)
                        voucherJson.put("label", voucher.label)
                        voucherJson.put("front_bank_code", "1")
                    } catch (ignored: Exception) {
                    }
                    result.add(voucherJson)
                } catch (ignored: Exception) {
                }
            }
        }

        return result
    }

    /**
     * A creditpay method goes through buildCreditVoucherList with isStyle6 false, so only chosen
     * credit methods count and frontBankCode is ignored. Any other type uses its own vouchers
     * tagged with frontBankCode. With org.json, a null frontBankCode leaves that key out.
     */
    @JvmStatic
    fun buildVoucherJsonArray(paymentMethodInfo: PaymentMethodInfo, frontBankCode: String?): JSONArray {
        val jsonArray = JSONArray()
        val data = ArrayList<JSONObject>()

        if (paymentMethodInfo.paymentType == "creditpay") {
            data.addAll(buildCreditVoucherList(paymentMethodInfo, false))
        } else {
            for (voucher in paymentMethodInfo.voucher_info.vouchers) {
                try {
                    val voucherJson = JSONObject()
                    try {
                        voucherJson.put("id", voucher.voucher_no)
                        voucherJson.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                        voucherJson.put("reduce", voucher.reduce_amount)
                        voucherJson.put("label", voucher.label)
                        voucherJson.put("front_bank_code", frontBankCode)
                    } catch (ignored: Exception) {
                    }
                    data.add(voucherJson)
                } catch (ignored: Exception) {
                }
            }
        }

        for (item in data) {
            jsonArray.put(item)
        }

        return jsonArray
    }

    /**
     * A show_style of 6 reads the sub-methods of the first bytepay entry. Any other value, or a
     * missing response, reads the top-level quickpay and addcard entries.
     */
    @JvmStatic
    fun buildCashDeskVoucherJson(paymentMethodInfoList: ArrayList<PaymentMethodInfo>): JSONArray {
        val response = CounterDataHolder.counterResponse
        val isStyle6 = response?.data?.cashdesk_show_conf?.show_style == 6

        return if (isStyle6) {
            val jsonArray = JSONArray()
            // This list is null when there is no bytepay entry or it has no subMethodInfo. It is
            // empty when bytepay exists but none of its sub-methods has a vouchers_label. The
            // steps below treat these two cases differently.
            val quickpayVouchers = paymentMethodInfoList.filter { it.paymentType == "bytepay" }
                .firstOrNull()?.subMethodInfo?.filter { !TextUtils.isEmpty(it.voucher_info.vouchers_label) }

            if (quickpayVouchers != null) {
                for (quickpayVoucher in quickpayVouchers) {
                    for (voucher in quickpayVoucher.voucher_info.vouchers) {
                        try {
                            val frontBankCode = quickpayVoucher.front_bank_code
                            val voucherJson = JSONObject()
                            try {
                                voucherJson.put("id", voucher.voucher_no)
                                voucherJson.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                                voucherJson.put("reduce", voucher.reduce_amount)
                                voucherJson.put("label", voucher.label)
                                voucherJson.put("front_bank_code", frontBankCode)
                            } catch (ignored: Exception) {
                            }
                            jsonArray.put(voucherJson)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }

            // Only the first creditpay sub-method is used. Every one of its credit methods counts,
            // because isStyle6 is passed as true.
            val creditVouchers = paymentMethodInfoList.filter { it.paymentType == "bytepay" }
                .firstOrNull()?.subMethodInfo?.filter { it.paymentType == "creditpay" }?.firstOrNull()

            if (creditVouchers != null) {
                for (voucher in buildCreditVoucherList(creditVouchers, true)) {
                    jsonArray.put(voucher)
                }
            }

            // Runs only when nothing else was collected and exactly one labelled sub-method exists
            // with no vouchers. It then emits a single object holding just the label. Example: one
            // sub-method with a label, zero vouchers and no credit vouchers gives an array of one
            // label-only object.
            if (jsonArray.length() == 0 && quickpayVouchers != null && quickpayVouchers.size == 1) {
                val quickpayVoucher = quickpayVouchers[0]
                if (quickpayVoucher.voucher_info.vouchers.size == 0 && !TextUtils.isEmpty(quickpayVoucher.voucher_info.vouchers_label)) {
                    try {
                        val voucherJson = JSONObject()
                        voucherJson.put("label", quickpayVoucher.voucher_info.vouchers_label)
                        jsonArray.put(voucherJson)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // Runs only for an empty, non-null list, and its vouchers are appended after any
            // credit vouchers. They come from CounterDataHolder.findPayTypeItem, and only when
            // voucher_msg_list is non-empty. Each one gets an empty front_bank_code.
            if (quickpayVouchers != null && quickpayVouchers.isEmpty()) {
                val payTypeItem = CounterDataHolder.findPayTypeItem()
                val vouchersLabelSize = payTypeItem?.paytype_info?.sub_pay_type_sum_info?.voucher_msg_list?.size ?: 0
                if (vouchersLabelSize > 0 && payTypeItem != null) {
                    payTypeItem.paytype_info?.sub_pay_type_sum_info?.voucher_info?.vouchers?.let { vouchers ->
                        for (voucher in vouchers) {
                            try {
                                val voucherJson = JSONObject()
                                try {
                                    voucherJson.put("id", voucher.voucher_no)
                                    voucherJson.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                                    voucherJson.put("reduce", voucher.reduce_amount)
                                    voucherJson.put("label", voucher.label)
                                    voucherJson.put("front_bank_code", "")
                                } catch (ignored: Exception) {
                                }
                                jsonArray.put(voucherJson)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }

            jsonArray
        } else {
            // Only quickpay or addcard entries with a non-empty vouchers_label contribute. Each of
            // their vouchers is tagged with the card's front_bank_code.
            val jsonArray = JSONArray()
            val vouchers = paymentMethodInfoList.filter { paymentMethodInfo: PaymentMethodInfo ->
                ("quickpay" == paymentMethodInfo.paymentType || "addcard" == paymentMethodInfo.paymentType) && !TextUtils.isEmpty(paymentMethodInfo.voucher_info.vouchers_label)
            }

            for (paymentMethodInfo in vouchers) {
                for (voucher in paymentMethodInfo.voucher_info.vouchers) {
                    try {
                        // An entry without a card produces no objects, whatever vouchers it holds.
                        paymentMethodInfo.card?.let { card ->
                            val frontBankCode = card.front_bank_code
                            val voucherJson = JSONObject()
                            try {
                                voucherJson.put("id", voucher.voucher_no)
                                voucherJson.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                                voucherJson.put("reduce", voucher.reduce_amount)
                                voucherJson.put("label", voucher.label)
                                voucherJson.put("front_bank_code", frontBankCode)
                            } catch (ignored: Exception) {
                            }
                            jsonArray.put(voucherJson)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            jsonArray
        }
    }

    /**
     * Because the search requires a non-empty label, vouchersLabel is empty only when no labelled
     * quickpay or addcard entry exists. Example: no such entry, plus a promotion with both
     * card_banner and card_banner_button_label, gives true. Any labelled entry gives false.
     */
    @JvmStatic
    fun hasVoucherOrCardBanner(paymentMethodInfoList: ArrayList<PaymentMethodInfo>): Boolean {
        val firstPaymentMethodInfo = paymentMethodInfoList.firstOrNull { paymentMethodInfo: PaymentMethodInfo ->
            ("quickpay" == paymentMethodInfo.paymentType || "addcard" == paymentMethodInfo.paymentType) && !TextUtils.isEmpty(paymentMethodInfo.voucher_info.vouchers_label)
        }

        val promotion = findQuickPayPromotion(CounterDataHolder.counterResponse)

        val vouchersLabel = firstPaymentMethodInfo?.voucher_info?.vouchers_label

        return TextUtils.isEmpty(vouchersLabel) && (!TextUtils.isEmpty(promotion.card_banner) && !TextUtils.isEmpty(
            promotion.card_banner_button_label
        ))
    }
}
