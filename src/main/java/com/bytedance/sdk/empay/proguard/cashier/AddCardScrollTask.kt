/*
 * Adds an "add card" entry to a counter page's payment list when the page's scroll container can
 * scroll. The entry is built from the zone split info in CounterDataHolder. It is appended to the
 * page's payment methods, and a NewCardScrollListener is attached to the container's view tree
 * observer with the entry, the page, the list and a shared flag. The adapter then receives the
 * updated list. Whatever the scroll state, counter data is requested whenever CounterDataHolder is
 * not yet loaded.
 */
package com.bytedance.sdk.empay.proguard.cashier

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.SubPayTypeInfo
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import kotlin.jvm.internal.Ref

class AddCardScrollTask(@JvmField val page: CounterPage) : Runnable {
    override fun run() {
        // canScrollVertically(1) tests downward and -1 tests upward; a missing container counts as
        // unable to scroll in that direction.
        val allowScrollDown = page.scrollContainer?.canScrollVertically(1) ?: false
        val allowScrollUp = page.scrollContainer?.canScrollVertically(-1) ?: false
        // The add-card entry is only appended when the container can scroll
        if (allowScrollDown || allowScrollUp) {
            val paymentMethod = page.paymentMethods
            // Any null link in this chain leaves zoneSplitInfo null, so nothing is appended and
            // the adapter is not updated.
            val zoneSplitInfo =
                CounterDataHolder.getPayTypeItemInfo()?.paytype_info?.sub_pay_type_sum_info?.zone_split_info
            var shouldUpdate = false
            if (zoneSplitInfo != null) {
                val typeInfo: SubPayTypeInfo = zoneSplitInfo.other_card_info
                // card_no and paymentType are both set to "addcard" and isChecked to false; the
                // other fields are copied from other_card_info and its pay_type_data.
                val otherCard = PaymentMethodInfo().apply {
                    this.index = typeInfo.index
                    this.icon_url = typeInfo.icon_url
                    this.status = typeInfo.status
                    this.title = typeInfo.title
                    this.sub_title = typeInfo.sub_title
                    this.mark = typeInfo.mark
                    this.card_no = "addcard"
                    this.isChecked = false
                    this.paymentType = "addcard"
                    this.front_bank_code = typeInfo.pay_type_data.bank_code
                    this.voucher_info = typeInfo.pay_type_data.voucher_info
                    this.identity_verify_way = typeInfo.identity_verify_way
                    this.card_add_ext = typeInfo.pay_type_data.card_add_ext
                    this.card_type_name = typeInfo.pay_type_data.card_type
                    this.voucher_msg_list = typeInfo.pay_type_data.voucher_msg_list
                    this.standardRecDesc = typeInfo.pay_type_data.standard_rec_desc
                    this.standardShowAmount = typeInfo.pay_type_data.standard_show_amount
                }
                paymentMethod.add(otherCard)
                shouldUpdate = true
                // The BooleanRef is a mutable holder passed to the listener, starting false, so
                // the listener can keep and change that state across scroll callbacks.
                val scrollHasBeenTriggered = Ref.BooleanRef()
                scrollHasBeenTriggered.element = false
                // If the container or its observer is null, the entry stays appended but no
                // listener is registered.
                page.scrollContainer?.viewTreeObserver?.addOnScrollChangedListener(
                    NewCardScrollListener(
                        scrollHasBeenTriggered,
                        otherCard,
                        page,
                        paymentMethod
                    )
                )
            }
            // shouldUpdate becomes true only on the branch that appended the entry.
            if (shouldUpdate) {
                page.paymentAdapter?.updateMethods(page.paymentMethods)
            }

        }
        if (CounterDataHolder.loaded.not()) {
            page.requestCounterData()
        }
    }
}
