/*
 * Feeds a RecyclerView of payment methods from a counter delegate picked in init by groupType,
 * reading rows straight from the delegate's paymentMethods list. getItemViewType sorts each row
 * into one of two layouts by its paymentType. onCreateViewHolder inflates the matching layout with
 * the delegate's inflater and hands the remover listener to PaymentMethodHolder instances.
 * onBindViewHolder binds the row at each position, and updateList replaces the delegate's list
 * contents in place and then redraws every row.
 */
package com.bytedance.sdk.empay.proguard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.service.ICJPayIntegratedDyImService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedDyPayService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedFullScreenService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedGameService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedLiteService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedNormalService
import com.android.ttcjpaysdk.integrated.counter.CounterDelegateFactory
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.bytedance.sdk.empay.proguard.view.BaseCounterView
import com.bytedance.sdk.empay.proguard.paymentlist.PaymentMethodHolder
import com.bytedance.sdk.empay.proguard.paymentlist.PaymentMethodViewHolder2
import com.bytedance.sdk.empay.proguard.paymentlist.PaymentMethodViewHolder
import com.alralin.empay.R

/**
 * Rows live in the delegate's paymentMethods list. Without a delegate the item count is 0.
 */
class PaymentMethodAdapter(
    val context: Context,
    val groupType: Int,
    var showNum: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives remove, select and click events for one payment method; the adapter's remover field
     * has this type and is handed to holders as their callback.
     */
    interface PaymentMethodLister {
        fun onRemoved(method: PaymentMethodInfo)
        fun onSelected(method: PaymentMethodInfo)
        fun onClicked(method: PaymentMethodInfo)
    }

    /**
     * Declares no methods and serves only as the type of clickCallback.
     */
    interface ItemClickCallback

    /**
     * Declares no methods and serves only as the type of stateCallback.
     */
    interface ItemStateCallback

    /**
     * Copies the entries into the delegate's own list instead of keeping the argument, so later
     * changes to the argument do not reach the adapter; with no delegate the entries are dropped
     * but the refresh still runs.
     */
    fun updateList(list: ArrayList<PaymentMethodInfo>) {
        listDelegate?.run {
            paymentMethods.clear()
            paymentMethods.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = (listDelegate as BaseCounterView?)?.paymentMethods?.size ?: 0

    /**
     * Position must lie within paymentMethods. Example: paymentType "quickpay" gives type 0, which
     * selects the group layout, and "balance" gives type 1, which selects the single layout.
     */
    override fun getItemViewType(position: Int): Int {
        val delegate = listDelegate ?: return 0
        val obj = (delegate as BaseCounterView).paymentMethods[position]
        return when (obj.paymentType) {
            "addcard" -> 0
            "quickpay" -> 0
            else -> 1
        }
    }

    /**
     * Only holders that are PaymentMethodHolder are bound; any other holder keeps its freshly
     * inflated view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = (listDelegate as BaseCounterView?) ?: return
        val method: PaymentMethodInfo = delegate.paymentMethods[position]
        when(holder) {
            is PaymentMethodHolder -> holder.bind(method)
        }
    }

    /**
     * Every view type other than 0 gets the single-type layout, the same as type 1. The remover is
     * copied into a holder only here, so assigning remover after holders exist does not reach
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val delegate = listDelegate as BaseCounterView?
        if (delegate != null) {
            holder = when (viewType) {
                0 -> {
                    val view = delegate.inflater.inflate(
                        R.layout.cj_pay_item_confirm_group_type_layout,
                        parent,
                        false,
                    )
                    PaymentMethodViewHolder(view)
                }

                1 -> {
                    val view = delegate.inflater.inflate(
                        R.layout.cj_pay_item_confirm_single_type_layout,
                        parent,
                        false,
                    )
                    PaymentMethodViewHolder2(view)
                }

                else -> {
                    val view = delegate.inflater.inflate(
                        R.layout.cj_pay_item_confirm_single_type_layout,
                        parent,
                        false,
                    )
                    PaymentMethodViewHolder2(view)
                }
            }
        }
        val created = holder
        when(created) {
            is PaymentMethodHolder -> created.callback = remover
        }
        // Without a delegate a plain single-type holder is used
        return created ?: PaymentMethodViewHolder2(
            inflater.inflate(
                R.layout.cj_pay_item_confirm_single_type_layout,
                parent,
                false,
            ),
        )
    }

    companion object {
        /**
         * Volatile makes a write to enabled on one thread visible to reads on others; initialized
         * carries no such guarantee.
         */
        @Volatile
        @JvmField
        var enabled: Boolean = false
        @JvmField
        var initialized: Boolean = false
    }

    /**
     * Set in init and cast to BaseCounterView wherever rows are read.
     */
    var listDelegate: PaymentListBase? = null
    var remover: PaymentMethodLister? = null
    var clickCallback: ItemClickCallback? = null
    var stateCallback: ItemStateCallback? = null

    /**
     * Inflates only the fallback holder when no delegate exists; otherwise the delegate's inflater
     * is used.
     */
    val inflater: LayoutInflater = LayoutInflater.from(this.context)

    /**
     * groupType 0 to 4 and 6 each select a service; any other value, such as 5, gets null from the
     * when and then the normal service from the next line, which also replaces a null result from
     * the factory.
     */
    init {
        this.listDelegate = when (this.groupType) {
            0 ->  CounterDelegateFactory.create(this.context, ICJPayIntegratedNormalService::class.java)
            1 ->  CounterDelegateFactory.create(this.context, ICJPayIntegratedFullScreenService::class.java)
            2 ->  CounterDelegateFactory.create(this.context, ICJPayIntegratedGameService::class.java)
            3 ->  CounterDelegateFactory.create(this.context, ICJPayIntegratedLiteService::class.java)
            4 -> CounterDelegateFactory.create(this.context, ICJPayIntegratedDyImService::class.java)
            6 -> CounterDelegateFactory.create(this.context, ICJPayIntegratedDyPayService::class.java)
            else -> null
        }
        this.listDelegate = listDelegate ?: CounterDelegateFactory.create(context, ICJPayIntegratedNormalService::class.java)
    }
}
