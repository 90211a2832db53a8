/*
 * Binds the cashier confirm page, whose views are looked up once when the holder is built and then
 * filled from a CounterResponseBean. bindCounter stores the bean in counterBean, then sets the
 * close icon, product name, title, amount colour and visibility, resets the confirm button text
 * and swaps the loading spinner drawable according to cashier settings. updateConfirmButton and
 * updateTitle read shared state: the stored bean, the holder's context, CounterDataHolder's
 * checkout response and host config, and CJPaySettingsManager's cashier settings.
 * updateConfirmButton does nothing until both context and bean are set, so bindCounter must run
 * first. resetView takes the page from its loading state back to idle.
 */
package com.bytedance.sdk.empay.proguard.cashier2

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.LoadingAnimation
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.dialog2.BaseCounterHolder
import com.alralin.empay.R

/**
 * 收银台/支付方式选择VH
 */
class CounterHolder(contentView: View) : BaseCounterHolder(contentView) {

    /** Told when the pay button is tapped. */
    interface PaymentRequestListener {
        fun requestPayment()
    }

    /**
     * Each lookup runs in the constructor; an id missing from the layout makes construction fail,
     * because the non-null property types reject a null result.
     */
    val rootLayout: RelativeLayout = contentView.findViewById(R.id.cj_pay_payment_confirm_root_view)
    val loadingView: CJPayLoadingView = contentView.findViewById(R.id.cj_pay_activity_loading_view)
    val loadingOuterLayout: FrameLayout = contentView.findViewById(R.id.cj_pay_loading_outer_layout)
    val backView: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    val titleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    val totalValue: TextView = contentView.findViewById(R.id.cj_pay_total_value)
    val unitView: TextView = contentView.findViewById(R.id.cj_pay_unit)
    val rightText: TextView = contentView.findViewById(R.id.cj_pay_right_text_view)
    val totalValueLayout: RelativeLayout = contentView.findViewById(R.id.cj_pay_total_value_layout)
    val confirmButton: CJPayCustomButton = contentView.findViewById(R.id.cj_pay_confirm)
    val paymentList: RecyclerView = contentView.findViewById(R.id.cj_pay_payment_list_view)
    val confirmLoading: ProgressBar = contentView.findViewById(R.id.cj_pay_confirm_loading)

    /**
     * Exposed as a plain JVM field, so Java callers read it directly instead of through a getter.
     */
    @JvmField
    val productName: TextView = contentView.findViewById(R.id.cj_pay_product_name)

    override fun bindCounter(bean: CounterResponseBean?) {
        counterBean = bean
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_close)
        // A null bean throws here, after counterBean has already been set to null.
        productName.text = bean!!.data.trade_info.trade_name
        updateTitle()
        counterBean?.run {
            try {
                // The theme amount colour tints both the amount and its unit; an empty value, or
                // one that Color.parseColor rejects, falls back to #222222.
                if (!TextUtils.isEmpty(counterBean?.data?.cashdesk_show_conf?.theme?.amount_color)) {
                    totalValue.setTextColor(Color.parseColor(counterBean?.data?.cashdesk_show_conf?.theme?.amount_color))
                    unitView.setTextColor(Color.parseColor(counterBean?.data?.cashdesk_show_conf?.theme?.amount_color))
                } else {
                    totalValue.setTextColor(Color.parseColor("#222222"))
                    unitView.setTextColor(Color.parseColor("#222222"))
                }
            } catch (e: Exception) {
                totalValue.setTextColor(Color.parseColor("#222222"))
                unitView.setTextColor(Color.parseColor("#222222"))
            }

            // Only the unit text gets the custom typeface; a null typeface leaves the default in
            // place.
            var typeface: Typeface?
            typeface = CJPayDialogFactory.getTypeface(context)
            typeface?.let {
                unitView.typeface = it
            }

            // The amount and unit are shown only for a positive amount, so an amount of 0 hides
            // both.
            if (counterBean!!.data.trade_info != null && counterBean!!.data.trade_info.amount > 0) {
                totalValue.text = DisplayUtils.formatAmount(counterBean!!.data.trade_info.amount)
                totalValue.visibility = View.VISIBLE
                unitView.visibility = View.VISIBLE
            } else {
                totalValue.visibility = View.GONE
                unitView.visibility = View.GONE
            }
        }
        updateConfirmButton(false)

        // The spinner drawable depends on show_new_loading, and the old drawable's bounds are
        // copied onto the new one so it keeps the same size.
        val loadingsView: ProgressBar? = loadingOuterLayout?.findViewById(R.id.cj_pay_loading_view)
        val config = CJPaySettingsManager.getInstance()
        val settingsNew = config.getCashierSettings().show_new_loading
        val bounds = loadingsView?.indeterminateDrawable?.bounds ?: Rect()
        loadingsView?.indeterminateDrawable =
            if (settingsNew) loadingOuterLayout?.context?.resources?.getDrawable(R.drawable.cj_pay_gif_loading_animal) else loadingOuterLayout?.context?.resources?.getDrawable(
                R.drawable.cj_pay_bg_loading_circle
            )
        loadingsView?.indeterminateDrawable?.bounds = bounds
        // Hiding and then showing the ProgressBar makes it stop and restart its indeterminate
        // animation, so the newly set drawable starts animating.
        loadingsView?.visibility = View.INVISIBLE
        loadingsView?.visibility = View.VISIBLE
        CJPayDialogFactory.applyAnimation(loadingOuterLayout, LoadingAnimation.INSTANCE)
    }

    /**
     * Hides the page and button spinners, brings back the back icon and restores the idle button
     * text.
     */
    override fun resetView() {
        loadingOuterLayout.visibility = View.GONE
        backView.visibility = View.VISIBLE
        confirmLoading.visibility = View.GONE
        updateConfirmButton(false)
    }

    override fun updateConfirmButton(isLoading: Boolean) {
        if (context == null || counterBean == null) {
            return
        }
        // While loading, the button text is emptied.
        if (isLoading) {
            confirmButton.text = ""
        } else {
            // Show types 3 and 4 get the add-bank-card text; type 2 and all others use
            // confirm_btn_desc when it is non-empty, else the default confirm string.
            when (methodShowType()) {
                3, 4 -> confirmButton.text =
                    context!!.resources.getString(R.string.cj_pay_add_bank_card)
                2 -> confirmButton.text =
                    if (TextUtils.isEmpty(counterBean!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                        context!!.resources.getString(R.string.cj_pay_confirm)
                    } else {
                        counterBean!!.data.cashdesk_show_conf.confirm_btn_desc
                    }
                else -> confirmButton.text =
                    if (TextUtils.isEmpty(counterBean!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                        context!!.resources.getString(R.string.cj_pay_confirm)
                    } else {
                        counterBean!!.data.cashdesk_show_conf.confirm_btn_desc
                    }
            }
            // Sign-and-pay overrides any text chosen above; for example, type 2 with an empty
            // description first gets the confirm string, then the signed-pay string.
            if (CounterDataHolder.checkoutResponseBean.data.isSignAndPay()) {
                confirmButton.text =
                    context.resources.getString(R.string.cj_pay_integrated_counter_confirm_pay_signed)
            }
        }
    }

    override fun updateTitle() {
        // Requires the title's parent to supply FrameLayout.LayoutParams, otherwise the cast
        // throws; the title is centred with zero margins, black and 17dp.
        val params = titleView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        params.gravity = Gravity.CENTER
        titleView.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_black_34))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)

        // Title priority: the host config title, then a non-empty cashier_title from settings,
        // then the default payment string.
        titleView.text = if (!TextUtils.isEmpty(CounterDataHolder.hostConfig?.title)) CounterDataHolder.hostConfig?.title else {
            val defaultTitle = context.resources.getString(R.string.cj_pay_payment)
            val config = CJPaySettingsManager.getInstance()
            val settingsNew = config.getCashierSettings().cashier_title
            if (settingsNew.isNotEmpty()) settingsNew else defaultTitle
        }
    }
}
