/*
 * Result page of a payment dialog that swaps a loading area for a status area showing the outcome
 * of a trade query. showResultLayout sets the sizes, colors and visibility of the loading state
 * first. Later the overridden hooks, such as showTimeout, startCountdownClose, showFailed, onRetry
 * and most branches of handleErrorCode, call updateStatus with a numeric code. updateStatus hides
 * loading, picks the icon, color and text for that code, and hands off to showStatus and
 * adjustDetailMargin. These steps share tradeQueryBean, repeatingTask, pageCallback and context,
 * which the base dialog supplies.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.alralin.empay.R

open class PaymentResultPage2(contentView: View, themeId: Int) : BaseDialog(contentView, themeId) {
    val rootView: LinearLayout
    val backView: ImageView
    val titleView: TextView
    val statusLayout: LinearLayout
    val statusIconLayout: FrameLayout
    val statusIcon: ImageView
    val statusView: TextView
    val statusButton: CJPayCustomButton
    val statusButtonShadow: TextView
    val loadingOuterLayout: FrameLayout
    val loadingLayout: LinearLayout
    val totalUnit: TextView
    val totalValue: TextView
    val detailInfo: TextView

    /**
     * Looks up each view in contentView once, at construction, so every later method works on
     * these cached references.
     */
    init {
        rootView = contentView.findViewById(R.id.cj_pay_payment_complete_root_view)
        backView = contentView.findViewById(R.id.cj_pay_back_view)
        titleView = contentView.findViewById(R.id.cj_pay_middle_title)
        statusLayout = contentView.findViewById(R.id.cj_pay_status_layout)
        statusIconLayout = contentView.findViewById(R.id.cj_pay_status_icon_layout)
        statusIcon = contentView.findViewById(R.id.cj_pay_status_icon)
        statusView = contentView.findViewById(R.id.cj_pay_status_view)
        statusButton = contentView.findViewById(R.id.cj_pay_status_button)
        statusButtonShadow = contentView.findViewById(R.id.cj_pay_status_button_shadow)
        loadingOuterLayout = contentView.findViewById(R.id.cj_pay_loading_outer_layout)
        loadingLayout = contentView.findViewById(R.id.cj_pay_loading_layout)
        totalUnit = contentView.findViewById(R.id.cj_pay_total_unit)
        totalValue = contentView.findViewById(R.id.cj_pay_total_value)
        detailInfo = contentView.findViewById(R.id.cj_pay_detail_info)
    }

    override fun showResultLayout() {
        // Hides the root view and shows the loading layouts; updateStatus later hides loading
        // again and reveals statusLayout.
        rootView.visibility = View.GONE
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_close_noise_reduction)
        g.K(titleView)
        statusButton.isEnabled = true

        statusButton.let {
            for (textView in listOf(totalUnit, totalValue)) {
                g.F(context, textView)
            }
            it.isEnabled = true
            it.visibility = View.VISIBLE
        }

        loadingOuterLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.VISIBLE
        // Moves the loading content 100dp down; dip2px converts dp to pixels for the device
        // density.
        loadingOuterLayout.setPadding(0, DisplayUtils.dip2px(context, 100F), 0, 0)
        totalUnit.textSize = 17F
        totalValue.textSize = 17F
        statusView.textSize = 17F
        // The button is fixed at 231x44dp, and the params are assigned back so the new size is
        // applied.
        val layoutParams = statusButton.layoutParams
        layoutParams.width = DisplayUtils.dip2px(context, 231F)
        layoutParams.height = DisplayUtils.dip2px(context, 44F)
        statusButton.layoutParams = layoutParams
        statusButton.setBackgroundDrawable(context.resources.getDrawable(R.drawable.cj_pay_bg_round_corner_btn))
        statusButton.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_text_black))
        detailInfo.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_light))
    }

    override fun showTimeout() {
        updateStatus(3, hadQueryResultFromSdk = true, showButton = true)
    }

    override fun startCountdownClose() {
        // Shows the success state without a button, then reads remain_time_s from the cached
        // counter response; with no response the value is -1.
        updateStatus(1, hadQueryResultFromSdk = false, showButton = false)
        val remainTime = CounterDataHolder.counterResponse?.let { it.data.cashdesk_show_conf.remain_time_s.toInt() } ?: -1
        // Example: remain_time_s 3 posts the runnable on rootView to run 3000 ms later; 0 presses
        // back at once; -1 or any other negative value leaves the page open.
        if (remainTime > 0) {
            rootView.postDelayed(BackPressTaskRunnable(this@PaymentResultPage2), (remainTime * 1000).toLong())
        } else if (remainTime == 0) {
            // The cast requires the dialog's context to be an Activity.
            context?.let { (it as Activity).onBackPressed() }
        }
    }

    override fun showNetworkTimeout() {
        updateStatus(5, hadQueryResultFromSdk = false, showButton = false)
    }

    override fun updateTitle() {
        // Uses hostConfig.f when it is non-empty, otherwise the default result title; a null
        // hostConfig counts as empty because isNullOrEmpty is true for null.
        titleView.text = if (CounterDataHolder.hostConfig?.f.isNullOrEmpty()) {
            context.resources.getString(R.string.cj_pay_integrated_payment_result)
        } else {
            CounterDataHolder.hostConfig?.f
        }
    }

    override fun handleErrorCode(errorCode: String) {
        // GW400008 hides loading and makes the two calls below without updating the status; every
        // other code follows the same retry rule as onRetry.
        if (errorCode == "GW400008") {
            hideLoading()
            com.android.ttcjpaysdk.base.b.a().b(108)
            com.alipay.sdk.m.z.a.s()
        } else {
            // While the repeating task is still running, the page shows processing with a button
            // instead of starting another retry.
            if (repeatingTask?.isRunning() == true) {
                updateStatus(2, hadQueryResultFromSdk = false, showButton = true)
                return
            }
            repeatingTask?.retry()
        }
    }

    override fun bindBackButton() {
        // A tap on back reports the fixed action string 返回 to pageCallback.
        g.J(backView) { pageCallback?.onAction("返回") }
    }

    override fun onRetry() {
        // A null repeatingTask makes isRunning compare unequal to true and retry a no-op, so
        // nothing happens.
        if (repeatingTask?.isRunning() == true) {
            updateStatus(2, hadQueryResultFromSdk = false, showButton = true)
            return
        }
        repeatingTask?.retry()
    }

    override fun showFailed() {
        updateStatus(4, hadQueryResultFromSdk = false, showButton = false)
    }

    /**
     * These hooks are empty: pausing, resetting and visibility changes need no work on this page.
     */
    override fun onPause() {}

    override fun onReset() {}

    override fun onVisibilityChange(visible: Boolean) {}

    /**
     * Used by the non-success statuses. It hides the amount and shows the trade's status message
     * in gray when there is one. A null tradeQueryBean leaves detailInfo as it was, but the
     * margins are still set.
     */
    fun adjustDetailMargin() {
        totalValue.visibility = View.GONE
        totalUnit.visibility = View.GONE
        tradeQueryBean?.let {
            if (!TextUtils.isEmpty(it.data.trade_info.trade_status_desc_msg)) {
                detailInfo.text = it.data.trade_info.trade_status_desc_msg
                detailInfo.setTextColor(detailInfo.context.resources.getColor(R.color.cj_pay_color_gray_153))
                detailInfo.visibility = View.VISIBLE
            } else {
                detailInfo.visibility = View.GONE
            }
        }

        (detailInfo.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = DisplayUtils.dip2px(context, 8F)
            bottomMargin = DisplayUtils.dip2px(context, 4F)
        }
    }

    // status: 1 succeeded, 2 processing, 3 timed out, 4 failed, 5 network timeout
    fun updateStatus(status: Int, hadQueryResultFromSdk: Boolean, showButton: Boolean) {
        // && binds tighter than ||, so this returns when context is null, or when tradeQueryBean
        // is null for any status but 5. Example: status 3 with a null bean returns here; status 5
        // with a null bean goes on.
        if (tradeQueryBean == null && status != 5 || context == null) {
            return
        }
        loadingOuterLayout.visibility = View.GONE
        statusLayout.visibility = View.VISIBLE
        when (status) {
            1 -> {
                val text = context.resources.getString(R.string.cj_pay_integrated_succeed)
                showStatus(R.drawable.cj_pay_icon_pay_succeed,
                    R.color.cj_pay_color_pay_result_green, text, showButton)

                // A setting chooses between an animated success drawable and the static icon; both
                // replace the icon showStatus just set, and the green background stays in either
                // case.
                if (CJPaySettingsManager.getInstance().k().show_new_loading) {
                    statusIcon.setImageResource(R.drawable.cj_pay_gif_result_success_loading_animal)
                    (statusIcon.drawable as AnimationDrawable).start()
                } else {
                    statusIcon.setImageResource(R.drawable.cj_pay_icon_pay_succeed)
                    statusIconLayout.setBackgroundColor(context.resources.getColor(R.color.cj_pay_color_pay_result_green))
                }

                // Non-null here because the guard lets a null bean through only for status 5.
                val bean = tradeQueryBean!!
                // A zero or negative amount hides both amount views; for example, amount 0 shows
                // no total.
                if (bean.data.trade_info.amount > 0) {
                    totalValue.text = DisplayUtils.formatMoney(bean.data.trade_info.amount)
                    totalValue.visibility = View.VISIBLE
                    totalUnit.visibility = View.VISIBLE
                } else {
                    totalValue.visibility = View.GONE
                    totalUnit.visibility = View.GONE
                }
            }
            2 -> {
                val text = context.resources.getString(R.string.cj_pay_integrated_processing)
                showStatus(R.drawable.cj_pay_icon_pay_processing,
                    R.color.cj_pay_color_pay_result_red, text, showButton)
                adjustDetailMargin()
            }
            4 -> {
                val icon = R.drawable.cj_pay_icon_pay_failed
                val color = R.color.cj_pay_color_pay_result_red
                val text = context.resources.getString(R.string.cj_pay_integrated_failed)
                showStatus(icon, color, text, showButton)
                adjustDetailMargin()
            }
            3 -> {
                val icon = R.drawable.cj_pay_icon_pay_timeout
                val color = R.color.cj_pay_color_pay_result_red
                val text = context.resources.getString(R.string.cj_pay_integrated_timeout)
                showStatus(icon, color, text, showButton)
                adjustDetailMargin()
            }
            5 -> {
                // Status 5 sets its views directly instead of calling showStatus, and always shows
                // the button whatever showButton is, since it may run with no trade data.
                statusIcon.setImageResource(R.drawable.cj_pay_icon_pay_timeout)
                statusIconLayout.setBackgroundColor(context.resources.getColor(R.color.cj_pay_color_pay_result_red))
                statusView.text = context.resources.getString(R.string.cj_pay_integrated_network_timeout)
                statusButtonShadow.visibility = View.VISIBLE
                statusButton.apply {
                    text = context.resources.getString(R.string.cj_pay_i_know)
                    visibility = View.VISIBLE
                    g.J(statusButton) {
                        pageCallback?.onAction(statusButton.text.toString())
                    }
                }
                adjustDetailMargin()
            }
        }
        // Every code ends here; an unknown code still hides loading and shows the status layout
        // and the back view, with nothing filled in.
        hideLoading()
        backView.visibility = View.VISIBLE
    }

    /**
     * Open, so subclasses can change it. The button label is always the cj_pay_i_know string, and
     * its action sends that same label to pageCallback.
     */
    open fun showStatus(iconRes: Int, colorRes: Int, defaultStatusStr: String, showButton: Boolean) {
        statusIcon.setImageResource(iconRes)
        statusIconLayout.setBackgroundColor(context.resources.getColor(colorRes))
        context?.apply {
            statusView.text = defaultStatusStr
            statusButton.apply {
                text = this@PaymentResultPage2.context.resources.getString(R.string.cj_pay_i_know)
                g.J(statusButton) {
                    pageCallback?.onAction(statusButton.text.toString())
                }
            }
            // The button and its shadow are shown or hidden together.
            if (showButton) {
                statusButton.visibility = View.VISIBLE
                statusButtonShadow.visibility = View.VISIBLE
            } else {
                statusButton.visibility = View.GONE
                statusButtonShadow.visibility = View.GONE
            }
        }
    }
}
