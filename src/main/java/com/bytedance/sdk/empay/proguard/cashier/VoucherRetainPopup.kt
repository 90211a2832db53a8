/*
 * Retain dialog parameters that decide whether retention is skipped by looking for voucher labels
 * in the shared counter data. With show style 6, it skips when any sub pay type of the current pay
 * type item has a non-empty voucher label. Otherwise, it skips when the bytepay entry of the
 * checkout response has a bound card with a non-empty voucher label. A missing response, item,
 * list or entry means no skip.
 */
package com.bytedance.sdk.empay.proguard.cashier

import android.text.TextUtils
import com.android.ttcjpaysdk.base.ui.data.RetainInfo
import com.android.ttcjpaysdk.base.ui.data.VoucherInfo
import com.android.ttcjpaysdk.integrated.counter.data.Card
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItemInfo
import com.android.ttcjpaysdk.integrated.counter.data.SubPayTypeInfo
import com.android.ttcjpaysdk.integrated.counter.data.TypeItems
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.retain.RetainActionListener
import com.bytedance.sdk.empay.proguard.retain.RetainParams

// 代金券挽留弹窗参数
class VoucherRetainPopup(helper: CJPayCombinePayHelper, tradeNo: String, retainInfo: RetainInfo, hasBonus: Boolean, actionListener: RetainActionListener) : RetainParams(
    tradeNo,
    retainInfo,
    hasBonus,
    false,
    actionListener
) {

    override val isSkipRetain: Boolean get() {
        val response: CounterResponseBean? = CounterDataHolder.checkoutResponseBean
        // A null response fails this check and falls to the other branch, which then returns
        // false.
        if (response?.data?.cashdesk_show_conf?.show_style == 6) {
            val typeItem: PayTypeItemInfo? = CounterDataHolder.currentPayTypeItem()
            if (typeItem?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list != null) {
                // Null entries in the list have no label and are passed over.
                for (subPayTypeInfo: SubPayTypeInfo? in typeItem.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list
                    ?: emptyList<SubPayTypeInfo?>()) {
                    if (!TextUtils.isEmpty(subPayTypeInfo?.pay_type_data?.voucher_info?.vouchers_label)) {
                        return true
                    }
                }
                return false
            } else {
                return false
            }
        } else {
            if (response == null) {
                return false
            }
            val typeItemsList = response.data.paytype_items
            // Only the first entry whose ptcode is bytepay is checked; a response without one
            // never skips.
            val target: TypeItems? = typeItemsList.firstOrNull { info: TypeItems -> info.ptcode == "bytepay" }
            if (target != null) {
                val cards = target.paytype_item.paytype_info.quick_pay.cards
                if (cards != null) {
                    for (bindCardInfo: Card in cards) {
                        val voucherInfo: VoucherInfo? = bindCardInfo.voucher_info
                        if (!TextUtils.isEmpty(voucherInfo?.vouchers_label)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
