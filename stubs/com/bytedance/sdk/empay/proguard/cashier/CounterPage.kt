package com.bytedance.sdk.empay.proguard.cashier

import android.app.Dialog
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.ui.data.IconTips
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.bytedance.sdk.empay.proguard.adapter.PaymentMethodAdapter2
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's counter page (its pay-method list). The cashier is a billing
 * service not rebuilt here: the page keeps its state, its method list and the views and adapters
 * a host sets, asks its listener to reload the counter, and shows nothing itself.
 */
class CounterPage {
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var scrollContainer: View? = null
    @JvmField
    var cardRecyclerView: RecyclerView? = null
    @JvmField
    var cardAdapter: RecyclerView.Adapter<*>? = null
    @JvmField
    var paymentAdapter: PaymentMethodAdapter2? = null
    @JvmField
    val paymentMethods = ArrayList<PaymentMethodInfo>()
    @JvmField
    var counterHolder: Dialog? = null
    @JvmField
    var listener: CounterPageListener? = null
    @JvmField
    var state = 0
    @JvmField
    var loading = false
    private var combinePayHelper: CJPayCombinePayHelper? = null

    val counterDataHolder: CounterDataHolder get() = CounterDataHolder

    fun combinePayHelper(activity: ComponentActivity?): CJPayCombinePayHelper =
        combinePayHelper ?: CJPayCombinePayHelper(activity).also { combinePayHelper = it }

    fun showState(state: Int) {
        this.state = state
    }

    fun hideLoading() {
        loading = false
    }

    fun refreshData() {
        paymentMethods.clear()
        state = 0
    }

    fun requestCounterData() {
        listener?.refreshCounter()
    }

    /** What the page asks of its host. */
    interface CounterPageListener {
        fun resetState()
        fun refreshCounter()
        fun onCloseCounter()
        fun isLoading(): Boolean
        fun getErrorMessage(): String?
        fun isPayButtonEnabled(): Boolean
        fun isPageFinished(): Boolean
        fun getTipText(): String?
        fun getIconTips(): IconTips?
        fun getCustomerTips(): String?
        fun setCheckoutResponse(checkoutResponse: JSONObject?)
        fun showIconTips(iconTips: IconTips?)
        fun onPromoClick() {}
    }
}
