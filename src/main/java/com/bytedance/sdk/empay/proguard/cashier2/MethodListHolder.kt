/*
 * Holds the views of the payment-method list page and fills its header. The back icon, title,
 * method list and loading view are looked up once when the holder is built, from ids that must
 * exist in the given layout. bindHeader ignores the bean it receives and only sets the arrow icon
 * and a fixed title.
 */
package com.bytedance.sdk.empay.proguard.cashier2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.bytedance.sdk.empay.proguard.dialog2.BaseMethodHolder
import com.alralin.empay.R

/**
 * 支付方式选择VH
 */
class MethodListHolder(contentView: View) : BaseMethodHolder(contentView) {
    val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    val titleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    val methodList: ExtendRecyclerView = contentView.findViewById(R.id.cj_pay_payment_method_recycler_view)
    val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)

    override fun bindHeader(bean: CounterResponseBean?) {
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_arrow)
        // With no context, the title is set to an empty string.
        titleView.text = context?.resources?.getString(R.string.cj_pay_title_more_card) ?: ""
    }
}
