/*
 * Displays payment methods in a RecyclerView, taking the backing list from a controller chosen by
 * the counter type given at construction. The controller's paymentMethods list is the single data
 * source: updateMethods replaces its contents, and the item count, view types and binding all read
 * it by position. Holders that implement PaymentMethodHolder get the adapter's listener when they
 * are created and receive their method when bound. When no controller is available, the item count
 * is zero.
 */
package com.bytedance.sdk.empay.proguard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedDyImService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedDyPayService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedFullScreenService
import com.android.ttcjpaysdk.base.service.ICJPayIntegratedNormalService
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.PaymentListProvider
import com.bytedance.sdk.empay.proguard.paymentlist.AddCardViewHolder
import com.bytedance.sdk.empay.proguard.paymentlist.PaymentMethodHolder
import com.bytedance.sdk.empay.proguard.paymentlist.PaymentMethodItemHolder
import com.alralin.empay.R

class PaymentMethodAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val context: Context
    val type: Int
    val inflater: LayoutInflater
    /**
     * This is the shared list owner, so replacing it after construction changes what every later
     * count, type and bind call reads.
     */
    var controller: PaymentListBase? = null
    /**
     * The listener is handed to holders only as they are created, so setting it later does not
     * reach holders already built.
     */
    var listener: PaymentMethodListener? = null

    interface PaymentMethodListener {
        fun onMethodSelected(method: PaymentMethodInfo)
        fun onMethodDeleted(method: PaymentMethodInfo)
    }

    constructor(context: Context, type: Int) {
        this.context = context
        this.type = type
        inflater = LayoutInflater.from(context)
        // Counter types without their own list fall back to the normal counter's list
        controller = when(type) {
            // For example, type 4 looks up the DyIm controller, while type 2 hits the else branch
            // and takes the normal one; a null lookup for types 0, 1, 4 or 6 also falls back.
            0 -> PaymentListProvider.getController(context, ICJPayIntegratedNormalService::class.java)
            1 -> PaymentListProvider.getController(context, ICJPayIntegratedFullScreenService::class.java)
            4 -> PaymentListProvider.getController(context, ICJPayIntegratedDyImService::class.java)
            6 -> PaymentListProvider.getController(context, ICJPayIntegratedDyPayService::class.java)
            else -> null
        } ?: PaymentListProvider.getController(context, ICJPayIntegratedNormalService::class.java)
    }

    /**
     * Copies into the controller's existing list rather than keeping the argument, so later
     * changes to the caller's list are not shown; with no controller, the methods are dropped and
     * the count stays zero.
     */
    fun updateMethods(methods: ArrayList<PaymentMethodInfo>) {
        controller?.let { cont ->
            cont.paymentMethods.clear()
            cont.paymentMethods.addAll(methods)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = controller?.paymentMethods?.size ?: 0

    // Only "addnormalcard" items get their own view type; everything else uses type 0
    override fun getItemViewType(position: Int): Int {
        return controller?.let { cont ->
            val method = cont.paymentMethods[position]
            when (method.paymentType) {
                "quickpay" -> 0
                "addspecificcard" -> 0
                "addnormalcard" -> 1
                else -> 0
            }
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        controller?.let { cont ->
            val method = cont.paymentMethods[position]
            // Holders that are not a PaymentMethodHolder are left unbound.
            if (holder is PaymentMethodHolder) {
                holder.bind(method)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = controller?.let { cont ->
            when (viewType) {
                // Type 0 covers quickpay, addspecificcard and unknown types alike, so all of them
                // get a PaymentMethodItemHolder. Every type inflates the same layout.
                0 -> PaymentMethodItemHolder(cont.inflater.inflate(R.layout.cj_pay_item_method_normal_layout, parent, false))
                1 -> AddCardViewHolder(cont.inflater.inflate(R.layout.cj_pay_item_method_normal_layout, parent, false))
                else -> PaymentMethodItemHolder(cont.inflater.inflate(R.layout.cj_pay_item_method_normal_layout, parent, false))
            }
        }
        if (holder is PaymentMethodHolder) {
            holder.actionListener = listener
        }
        // Reached only when controller is null; this holder is built with the adapter's own
        // inflater, after the listener step.
        if (holder == null) {
            holder = PaymentMethodItemHolder(inflater.inflate(R.layout.cj_pay_item_method_normal_layout, parent, false))
        }
        return holder
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are added or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
