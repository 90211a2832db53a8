/*
 * Shows the outcome of a payment, starting from a vertically centred loading view and switching to
 * a status panel once a BaseDialog callback reports a result. The constructor binds every view
 * once, and then each callback goes through updateStatus to choose the icon, colour, text and
 * button. After that it calls refreshPaymentInfo to fill in the amount and detail rows, or
 * hideStatusViews to hide them. Status is an Int code: 1 success, 2 processing, 3 payment timeout,
 * 4 failure, 5 query timeout. The callbacks share queryResponseBean, repeatingTask, callback and
 * context from BaseDialog, and they also read the shared beans in CounterDataHolder.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.ttcjpaysdk.base.Tracker
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.alralin.empay.R

/**
 * contentView must contain every id looked up in init; numType is passed on to BaseDialog
 * unchanged.
 */
class PaymentResultPage(contentView: View, numType: Int) : BaseDialog(contentView, numType) {

    // 整体
    var completeRootView: LinearLayout

    // titleBar
    var backView: ImageView
    var titleBarRootView: FrameLayout
    var middleTitle: TextView

    // 状态
    var statusLayout: LinearLayout
    var statusIconLayout: FrameLayout
    var statusIcon: ImageView
    var statusText: TextView
    /**
     * Always shown or hidden together with statusButtonShadow below.
     */
    var statusButton: TextView
    var statusButtonShadow: TextView

    /**
     * Visible from initTitleBar until updateStatus swaps it for statusLayout.
     */
    var loadingOuterLayout: FrameLayout
    var loadingLayout: LinearLayout

    var totalUnit: TextView
    var totalValue: TextView
    /**
     * Shown only when the queried trade amount is above zero.
     */
    var totalValueLayout: RelativeLayout
    var totalOriginalValueLayout: RelativeLayout
    var totalOriginalValue: TextView
    /**
     * Emptied and rebuilt with one inflated row per payment_desc_infos entry on each
     * refreshPaymentInfo call.
     */
    var couponAndPaymentLayout: LinearLayout
    // 推荐关注
    var recommendFocusLayout : FrameLayout
    var recommendFocusIcon : ImageView
    var recommendFocusTitle : TextView
    var recommendFocusSubTitle : TextView
    var recommendFocusButton : TextView

    // 其他
    var bottomBannerTipLayout: LinearLayout
    var bottomBannerTip: TextView

    /**
     * Each property has a non-null type, so Kotlin checks every platform-typed findViewById
     * result, and a layout lacking one of these ids fails during construction.
     */
    init {
        completeRootView = contentView.findViewById<LinearLayout>(R.id.cj_pay_payment_complete_root_view)
        backView = contentView.findViewById<ImageView>(R.id.cj_pay_back_view)
        titleBarRootView = contentView.findViewById<FrameLayout>(R.id.cj_pay_titlebar_root_view)
        middleTitle = contentView.findViewById<TextView>(R.id.cj_pay_middle_title)
        statusLayout = contentView.findViewById<LinearLayout>(R.id.cj_pay_status_layout)
        statusIconLayout = contentView.findViewById<FrameLayout>(R.id.cj_pay_status_icon_layout)
        statusIcon = contentView.findViewById<ImageView>(R.id.cj_pay_status_icon)
        statusText = contentView.findViewById<TextView>(R.id.cj_pay_status_view)
        statusButton = contentView.findViewById<TextView>(R.id.cj_pay_status_button)
        statusButtonShadow = contentView.findViewById<TextView>(R.id.cj_pay_status_button_shadow)
        loadingOuterLayout = contentView.findViewById<FrameLayout>(R.id.cj_pay_loading_outer_layout)
        loadingLayout = contentView.findViewById<LinearLayout>(R.id.cj_pay_loading_layout)
        totalUnit = contentView.findViewById<TextView>(R.id.cj_pay_total_unit)
        totalValue = contentView.findViewById<TextView>(R.id.cj_pay_total_value)
        totalValueLayout = contentView.findViewById<RelativeLayout>(R.id.cj_pay_total_value_layout)
        totalOriginalValueLayout = contentView.findViewById<RelativeLayout>(R.id.cj_pay_total_original_value_layout)
        totalOriginalValue = contentView.findViewById<TextView>(R.id.cj_pay_total_original_value)
        couponAndPaymentLayout = contentView.findViewById<LinearLayout>(R.id.cj_pay_coupon_and_payment_content_layout)
        recommendFocusLayout = contentView.findViewById(R.id.cj_pay_recommend_focus_layout)
        recommendFocusIcon = contentView.findViewById(R.id.cj_pay_recommend_focus_icon)
        recommendFocusTitle=contentView.findViewById(R.id.cj_pay_recommend_focus_title)
        recommendFocusSubTitle = contentView.findViewById(R.id.cj_pay_recommend_focus_sub_title)
        recommendFocusButton = contentView.findViewById(R.id.cj_pay_recommend_focus_btn)
        bottomBannerTipLayout = contentView.findViewById<LinearLayout>(R.id.cj_pay_bottom_banner_tip_layout)
        bottomBannerTip = contentView.findViewById<TextView>(R.id.cj_pay_bottom_banner_tip)
    }

    /**
     * Prepares the initial loading state: close icon, amount-unit font, button colour, centred
     * loading block and a title bar offset below the status bar.
     */
    override fun initTitleBar() {
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_close)
        if (statusButton != null) {
            statusButton.isEnabled = true
            // 金额单位单独设置字体
            val typeFace: Typeface? = g.e(this.context)
            if (typeFace != null) {
                totalUnit.setTypeface(typeFace)
            }

            statusButton.setTextColor(Color.parseColor("#2a90d7"))
        }

        loadingOuterLayout.visibility = View.VISIBLE
        // For example, with a screen height of 2000 px and 153 dp converting to 459 px, the top
        // padding is (2000 - 459) / 2 = 770 px, using integer division.
        loadingLayout.visibility = View.VISIBLE
        //计算位置 竖直居中  (屏高- 动效框体高度) / 2
        loadingOuterLayout.setPadding(
            0,
            (DisplayUtils.getScreenHeight(context) - DisplayUtils.dipToPx(context, 153f)) / 2,
            0,
            0
        )
        // 设置状态栏高度
        val layout = titleBarRootView.layoutParams as LinearLayout.LayoutParams
        // The cast requires the title bar's parent to be a LinearLayout, and the params are
        // assigned back on the next line so the new margin is applied.
        layout.topMargin = DisplayUtils.getStatusBarHeight(context)
        titleBarRootView.layoutParams = layout
    }

    override fun setTitle() {
        val hostConfig = CounterDataHolder.hostConfig
        var title: String? = null
        // A null hostConfig or an empty title both fall back to the built-in result string.
        title = if (!TextUtils.isEmpty(hostConfig?.title)) {
            hostConfig?.title
        } else {
            context.resources.getString(R.string.cj_pay_integrated_payment_result)
        }
        middleTitle.text = title
    }

    /**
     * The lambda reports the fixed label "返回" to callback and does nothing when callback is null.
     */
    override fun bindBackClick() {
        g.J(backView) {
            callback?.onButtonClick("返回")
        }
    }

    override fun onVisibilityChange(visible: Boolean) {

    }
    override fun onPageHidden() {
    }

    /**
     * Once the repeating query has finished, the page shows the processing state; otherwise, or
     * when repeatingTask is null, it only calls execute, which is skipped for null.
     */
    override fun onRetryQuery() {
        if (repeatingTask?.isFinished() == true) {
            if (context != null) {
                val ptcode = queryResponseBean?.data?.trade_info?.ptcode
                // 微信H5支付，特殊处理
                if ("wx" == ptcode && "MWEB" == CounterDataHolder.tradeConfirmResponseBean?.data?.pay_params?.trade_type) {
                    // This local variable shadows the statusText view.
                    var statusText = context.resources.getString(R.string.cj_pay_query_result_not_success)
                    statusText += "，" + context.resources.getString(R.string.cj_pay_going_to_confirm)
                    if (context != null && !TextUtils.isEmpty(statusText)) {
                        DisplayUtils.showToast(
                            context, statusText,
                            0, Gravity.CENTER, 0, 0
                        )
                    }
                    // After a 1500 ms delay a CallbackRunnable is posted, and the early return
                    // means the processing status and payment info are not shown in this case.
                    completeRootView.postDelayed(CallbackRunnable(this), (1500).toLong())
                    return
                }
            }
            updateStatus(2, false, false)
            refreshPaymentInfo()
        } else {
            repeatingTask?.execute()
        }
    }

    /**
     * Shows success, replaces the back icon with a completion button, then schedules leaving the
     * page according to remain_time_s.
     */
    override fun onPaySuccess() {
        updateStatus(1, false, false)
        // This must run after updateStatus, which always makes backView visible at its end.
        backView.visibility = View.GONE
        statusButton.visibility = View.VISIBLE
        if (context != null) {
            statusButton.text = context.resources.getString(R.string.cj_pay_integrated_result_completed_tip)
        }
        // The click reports the button's current text, which is the completion tip set just above.
        g.J(statusButton) {
            callback?.onButtonClick(statusButton.text.toString())
        }

        refreshPaymentInfo()
        // -1 is used when counterResponseBean is null, and like any negative value it matches
        // neither branch, so the page stays open.
        var time = -1
        val alipay = CounterDataHolder.counterResponseBean
        if (alipay != null) {
            time = alipay.data.cashdesk_show_conf.remain_time_s.toInt()
        }
        // For example, remain_time_s = 3 posts BackPressRunnable after 3000 ms, while 0 calls
        // onBackPressed at once.
        if (time > 0) {
            // 有剩余时间，等剩余时间耗尽后再处理
            completeRootView.postDelayed(BackPressRunnable(this), (time * 1000).toLong())
        } else if (time == 0) {
            // The cast below requires context to be an Activity.
            if (context != null) {
                (context as Activity).onBackPressed()
            }
        }
    }

    override fun onPayFailed() {
        updateStatus(4, false, false)
        refreshPaymentInfo()
    }

    /**
     * Status 5 passes updateStatus even without a query response; hideStatusViews then hides the
     * button that case 5 just showed, along with the amount and detail rows.
     */
    override fun onTimeout() {
        // 查询结果超时
        updateStatus(5, false, false)
        hideStatusViews()
    }

    /**
     * This is the only caller that passes showButton = true.
     */
    override fun onPayTimeout() {
        // 支付超时
        updateStatus(3, true, true)
        refreshPaymentInfo()
    }

    fun showStatus(iconResId: Int, iconLayoutResId: Int, tipText: String, showButton: Boolean) {
        statusIcon.setImageResource(iconResId)
        statusIconLayout.setBackgroundColor(context.resources.getColor(iconLayoutResId))
        if (context == null) {
            return
        }
        statusText.text = tipText
        statusButton.text = context.resources.getString(R.string.cj_pay_i_know)
        g.J(statusButton, TextSubmitLambda(this))
        if (showButton) {
            statusButton.visibility = View.VISIBLE
            statusButtonShadow.visibility = View.VISIBLE
        } else {
            statusButton.visibility = View.GONE
            statusButtonShadow.visibility = View.GONE
        }
    }

    /**
     * 设置支付状态
     */
    fun updateStatus(status: Int, showLogo: Boolean, showButton: Boolean) {
        // Without a query response, nothing changes unless status is 5, since that case reads no
        // response data.
        if (queryResponseBean == null && status != 5) {
            return
        }
        if (context == null) {
            return
        }
        loadingOuterLayout.visibility = View.GONE
        statusLayout.visibility = View.VISIBLE
        // Unknown codes fall through to else, which only hides loading and shows the back view.
        when (status) {
            // 支付成功
            1 -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_succeed,
                    R.color.cj_pay_color_green,
                    context.resources.getString(R.string.cj_pay_integrated_succeed), showButton)

                // The success icon that showStatus set is replaced here: either an animation is
                // started, or the same static icon and green background are set again.
                val settings = com.android.ttcjpaysdk.base.settings.CJPaySettingsManager.getInstance()
                if (settings.getLoadingConfig().show_new_loading) {
                    // The cast on the next line requires this drawable to be an animation-list.
                    statusIcon.setImageResource(R.drawable.cj_pay_gif_result_success_loading_animal)
                    (statusIcon.drawable as AnimationDrawable).start()
                } else {
                    statusIcon.setImageResource(R.drawable.cj_pay_icon_pay_succeed)
                    statusIconLayout.setBackgroundColor(context.resources.getColor(R.color.cj_pay_color_green))
                }
            }
            // 支付失败
            4 -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_failed,
                    R.color.cj_pay_color_red,
                    context.resources.getString(R.string.cj_pay_integrated_failed), showButton)
            }
            // 处理中
            2 -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_processing,
                    R.color.cj_pay_color_blue_4c99f3,
                    context.resources.getString(R.string.cj_pay_integrated_processing), showButton)
            }
            // 支付超时
            3 -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_timeout,
                    R.color.cj_pay_color_orange,
                    context.resources.getString(R.string.cj_pay_integrated_timeout), showButton)
            }
            // 查询结果超时
            5 -> {
                // Unlike the other cases, this one skips showStatus, so its button click reports
                // the label text through callback instead of using TextSubmitLambda.
                statusIcon.setImageResource(R.drawable.cj_pay_icon_pay_timeout)
                statusIconLayout.setBackgroundColor(context.resources.getColor(R.color.cj_pay_color_orange))
                statusText.text = context.resources.getString(R.string.cj_pay_integrated_network_timeout)
                statusButtonShadow.visibility = View.VISIBLE
                statusButton.text = statusButton.context.resources.getString(R.string.cj_pay_i_know)
                statusButton.visibility = View.VISIBLE
                g.J(statusButton) {
                    callback?.onButtonClick(statusButton.text.toString())
                }
            }
            else -> {
            }
        }
        // Each status that gets this far ends with the loading view hidden and the back view
        // shown.
        hideLoading()
        backView.visibility = View.VISIBLE
    }

    /**
     * statusLayout itself stays visible; only the button, amount rows and detail list are hidden.
     */
    fun hideStatusViews() {
        statusButton.visibility = View.GONE
        statusButtonShadow.visibility = View.GONE

        totalValueLayout.visibility = View.GONE
        totalOriginalValueLayout.visibility = View.GONE

        couponAndPaymentLayout.visibility = View.GONE
    }

    /**
     * 编辑支付相关信息，比如：合计金额，优惠等
     */
    fun refreshPaymentInfo() {
        if (queryResponseBean != null) {
            if (totalValue != null && totalValueLayout != null) {
                // An amount of zero or below hides the amount row instead of showing a formatted
                // value.
                if (queryResponseBean!!.data.trade_info.amount > 0) {
                    totalValue.text = DisplayUtils.formatAmount(queryResponseBean!!.data.trade_info.amount)
                    totalValueLayout.visibility = View.VISIBLE
                } else {
                    totalValueLayout.visibility = View.GONE
                }
            }
        }
        // A null response or an empty payment_desc_infos list hides the detail list.
        if (couponAndPaymentLayout != null && queryResponseBean != null && queryResponseBean!!.data.payment_desc_infos.size > 0) {
            val payInfoInfoDescList = queryResponseBean!!.data.payment_desc_infos
            if (context != null) {
                // Clearing the list first keeps repeated calls from stacking duplicate rows.
                couponAndPaymentLayout.removeAllViews()
                if (payInfoInfoDescList.size > 0) {
                    for (i in 0 until payInfoInfoDescList.size) {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The row is inflated with no parent, so its root layout params are
                        // dropped; the explicit params are supplied in addView below.
                        val container = LayoutInflater.from(context)
                            .inflate(R.layout.cj_pay_item_coupon_and_payment_layout, null)
                        val leftTitle = container.findViewById<TextView>(R.id.cj_pay_left_title)
                        val rightTitle = container.findViewById<TextView>(R.id.cj_pay_right_title)
                        // Each side is hidden independently when its text is empty, so a row can
                        // show only a name or only a description.
                        if (!TextUtils.isEmpty(payInfoInfoDescList[i].name)) {
                            leftTitle.text = payInfoInfoDescList[i].name
                            leftTitle.visibility = View.VISIBLE
                        } else {
                            leftTitle.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(payInfoInfoDescList[i].desc)) {
                            rightTitle.text = payInfoInfoDescList[i].desc
                            rightTitle.visibility = View.VISIBLE
                        } else {
                            rightTitle.visibility = View.GONE
                        }

                        // color_type 为 "1" 时右侧文字显示为红色
                        if ("1" == payInfoInfoDescList[i].color_type) {
                            leftTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_153))
                            rightTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_red))
                        } else {
                            leftTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_153))
                            rightTitle.setTextColor(context.resources.getColor(R.color.cj_pay_color_black_34))
                        }
                        couponAndPaymentLayout.addView(container, layoutParams)
                    }
                }
            }
            couponAndPaymentLayout.visibility = View.VISIBLE
        } else {
            couponAndPaymentLayout.visibility = View.GONE
        }
    }

    /**
     * For any code other than "GW400008", a finished query task leads to the processing status,
     * and hideStatusViews then hides the button that was just requested. An unfinished task is run
     * again instead.
     */
    override fun onErrorCode(code: String) {
        if (code != "GW400008") {
            if (repeatingTask?.isFinished() == true) {
                // When queryResponseBean is null, updateStatus returns early, but hideStatusViews
                // on the next line still runs.
                updateStatus(2, false, true)
                hideStatusViews()
            } else {
                repeatingTask?.execute()
            }
        } else {
            // For "GW400008", the loading view is hidden and result code 108 is recorded on
            // Tracker before the call below.
            hideLoading()
            Tracker.getInstance().setResultCode(108)
            com.alipay.sdk.m.z.a.s()
        }
    }

    override fun onDestroy() {

    }
}
