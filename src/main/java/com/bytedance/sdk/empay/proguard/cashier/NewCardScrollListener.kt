/*
 * Watches scrolling of the card list and logs an add-new-card show event, with the bank card's
 * voucher data, when the adapter's last item becomes fully visible. The shared boolean ref limits
 * the event to once for every listener that shares it.
 */
package com.bytedance.sdk.empay.proguard.cashier

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.counter.VoucherUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class NewCardScrollListener(private val shownRef: Ref.BooleanRef, private val bankCard: PaymentMethodInfo, private val owner: CounterPage, private val cardList: ArrayList<*>) : ViewTreeObserver.OnScrollChangedListener {
     override fun onScrollChanged() {
        val isLast: Int? = (owner.cardRecyclerView?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
        if (isLast != null && isLast == (owner.cardAdapter?.itemCount ?: 0) - 1) {
            if (!shownRef.element) {
                val frontBankCode: String = bankCard.front_bank_code
                val eventParams = JSONObject()
                try {
                    // If building the voucher array throws, the event is still logged, without
                    // activity_info.
                    eventParams.put("activity_info", VoucherUtils.buildVoucherJsonArray(bankCard, frontBankCode))
                } catch (e: Exception) {
                }
                CashierHelper.reportLogParams("wallet_cashier_add_newcard_show", eventParams)
                shownRef.element = true
            }
        }
    }
}
