/*
 * Shows the outcome of a payment on a result page built on BaseDialog. The init block looks up
 * every view from the content view. showPayTimeout, startCountdown, showFailed,
 * showRequestTimeout, onCloseRequested and handleErrorCode each turn a payment event into a call
 * to updateStatus with one of the companion status codes. updateStatus swaps the loading area for
 * the status block, sets the icon, colour and text (mostly through showStatus), fills either the
 * amount or the detail text, then calls dismissDialog and shows the back button. It reads
 * tradeQueryBean, repeatingTask, context and callback, which are shared with BaseDialog, and also
 * reads CounterDataHolder.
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
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.alralin.empay.R

/**
 * Open, so subclasses can override showStatus and the page hooks; the constructor arguments are
 * passed unchanged to BaseDialog.
 */
open class PaymentResultPage3(contentView: View, pageType: Int) :
    com.bytedance.sdk.empay.proguard.dialog2.BaseDialog(contentView, pageType) {

    /**
     * Status codes read by the when in updateStatus. Any other value matches no branch, but still
     * hides the loading area, shows the empty status block and dismisses the dialog.
     */
    companion object {
        /**
         * 支付成功
         */
        const val INTERMEDIATE_STATUS = 1

        /**
         * 处理中
         */
        const val WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING = 2

        /**
         * 超时
         */
        const val WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING_TIMEOUT = 3

        /**
         * 支付失败
         */
        const val FAILED = 4

        /**
         * 支付超时
         */
        const val PAY_TIMEOUT = 5

    }

    @JvmField
    var rootView: LinearLayout
    @JvmField
    var backView: ImageView
    @JvmField
    var middleTitle: TextView
    @JvmField
    var statusLayout: LinearLayout
    @JvmField
    var statusIconLayout: FrameLayout
    @JvmField
    var statusIcon: ImageView
    @JvmField
    var statusTextLayout: LinearLayout
    @JvmField
    var statusView: TextView
    @JvmField
    var statusButton: CJPayCustomButton
    @JvmField
    var statusButtonShadow: TextView
    @JvmField
    var loadingOuterLayout: FrameLayout
    @JvmField
    var loadingLayout: LinearLayout
    @JvmField
    var totalUnit: TextView
    @JvmField
    var totalValue: TextView
    @JvmField
    var detailInfo: TextView

    init {
        rootView = contentView.findViewById(R.id.cj_pay_payment_complete_root_view)
        backView = contentView.findViewById(R.id.cj_pay_back_view)
        middleTitle = contentView.findViewById(R.id.cj_pay_middle_title)
        statusLayout = contentView.findViewById(R.id.cj_pay_status_layout)
        statusIconLayout = contentView.findViewById(R.id.cj_pay_status_icon_layout)
        statusIcon = contentView.findViewById(R.id.cj_pay_status_icon)
        statusTextLayout = contentView.findViewById(R.id.cj_pay_status_text_layout)
        statusView = contentView.findViewById(R.id.cj_pay_status_view)
        statusButton = contentView.findViewById(R.id.cj_pay_status_button)
        statusButtonShadow = contentView.findViewById(R.id.cj_pay_status_button_shadow)
        loadingOuterLayout = contentView.findViewById(R.id.cj_pay_loading_outer_layout)
        loadingLayout = contentView.findViewById(R.id.cj_pay_loading_layout)
        totalUnit = contentView.findViewById(R.id.cj_pay_total_unit)
        totalValue = contentView.findViewById(R.id.cj_pay_total_value)
        detailInfo = contentView.findViewById(R.id.cj_pay_detail_info)
    }

    /**
     * 处理错误码：GW400008 时关闭弹窗并调用支付宝 SDK，否则按轮询状态处理
     */
    override fun handleErrorCode(errorCode: String) {
        // TextUtils.equals compares the exact string, so a null or different code goes to the else
        // branch. The dialog is dismissed before the two follow-up calls run.
        if (TextUtils.equals(errorCode, "GW400008")) {
            dismissDialog()
            com.android.ttcjpaysdk.base.b.a().b(108)
            com.alipay.sdk.m.z.a.s()
        } else {
            // If a repeating task is still polling, the page shows the processing state with its
            // button. If a task exists but has stopped, it is told to stop polling. With no task,
            // nothing happens.
            if (repeatingTask != null && repeatingTask!!.isPolling) {
                updateStatus(WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING, false, true)
            } else if (repeatingTask != null) {
                repeatingTask?.stopPolling()
            }
        }
    }

    /**
     * The visibility hooks are left empty on this page.
     */
    override fun setPageVisible(pageVisible: Boolean) {}

    override fun onPageShow() {}

    override fun onPageHide() {}

    /**
     * 收银台展示样式
     */
    override fun showLayout() {
        // The close icon replaces the back arrow. When the value returned for the context is not
        // null, it becomes totalUnit's typeface.
        backView.setImageResource(R.drawable.cj_pay_icon_titlebar_left_close)
        statusButton.isEnabled = true
        if (statusButton != null) {
            val callback = g.e(
                context
            )
            if (callback != null) {
                totalUnit.typeface = callback
            }
            statusButton.isEnabled = true
            statusButton.visibility = View.VISIBLE
        }
        loadingOuterLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.VISIBLE
        // The 100 dp top padding is converted to pixels for this device before it is applied,
        // which pushes the loading content down from the top.
        loadingOuterLayout.setPadding(0, DisplayUtils.dpToPx(context, 100f), 0, 0)
    }

    /**
     * 展示标题
     */
    override fun showTitle() {
        // TextUtils.isEmpty treats null and "" the same way. A missing host config, or an empty f,
        // therefore falls back to the built-in result title.
        middleTitle.text =
            if (TextUtils.isEmpty(CounterDataHolder.hostConfig?.f)) context.resources.getString(
                R.string.cj_pay_integrated_payment_result
            ) else CounterDataHolder.hostConfig?.f
    }

    /**
     * 绑定返回键点击事件
     */
    override fun bindBackClick() {
        // The literal label "返回" is passed to callback. The safe call means nothing happens while
        // no callback is set.
        g.J(backView) {
            callback?.onClick("返回")
        }
    }

    /**
     * 展示支付超时
     */
    override fun showPayTimeout() {
        // PAY_TIMEOUT is the only status that gets past updateStatus's guard when tradeQueryBean
        // is still null.
        updateStatus(PAY_TIMEOUT, false, false)
    }

    /**
     * 轮询中时展示处理中状态，否则停止轮询
     */
    override fun onCloseRequested() {
        // This is the same decision as the else branch of handleErrorCode: a polling task shows
        // the processing state, and a task that has stopped is told to stop.
        if (repeatingTask != null && repeatingTask!!.isPolling) {
            updateStatus(WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING, false, true)
        } else if (repeatingTask != null) {
            repeatingTask!!.stopPolling()
        }
    }

    /**
     * 展示支付成功，剩余时间结束后返回
     */
    override fun startCountdown() {
        // The success state is shown first. The page then leaves on its own after remain_time_s
        // seconds; for example, 3 posts BackPressTask with a 3000 ms delay.
        updateStatus(INTERMEDIATE_STATUS, false, false)
        // -1 stands for "no counter response", and that case never leaves the page automatically.
        // A negative remain_time_s behaves the same way.
        var time: Int = -1
        CounterDataHolder.counterResponse?.let {
            time = it.data.cashdesk_show_conf.remain_time_s.toInt()
        }
        if (time > 0) {
            rootView.postDelayed(BackPressTask(this), (time * 1000).toLong())
        } else if (time == 0) {
            // This relies on context being an Activity; if it is some other Context, the cast
            // throws.
            if (context != null) (context as Activity).onBackPressed()
        }
    }

    /**
     * 展示支付失败
     */
    override fun showFailed() {
        updateStatus(FAILED, false, false)
    }

    /**
     * 展示超时状态
     */
    override fun showRequestTimeout() {
        // The request-timeout state is shown with the status button visible.
        updateStatus(WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING_TIMEOUT, true, true)
    }

    open fun showStatus(
        statusIcon: Int, statusIconBg: Int,
        defaultStatusStr: String, needStatusBtn: Boolean
    ) {
        this.statusIcon.setImageResource(statusIcon)
        statusIconLayout.setBackgroundColor(context.resources.getColor(statusIconBg))
        if (context == null) {
            return
        }
        statusView.text = defaultStatusStr
        statusButton.text = context.resources
            .getString(R.string.cj_pay_i_know)
        g.J(statusButton) {
            callback?.onClick(statusButton.text.toString())
        }
        if (needStatusBtn) {
            statusButton.visibility = View.VISIBLE
            statusButtonShadow.visibility = View.VISIBLE
        } else {
            statusButton.visibility = View.GONE
            statusButtonShadow.visibility = View.GONE
        }
    }

    /**
     * 展示状态
     */
    fun updateStatus(status: Int, needLoading: Boolean, needStatusBtn: Boolean) {
        // && binds tighter than ||. The method returns when context is null, or when there is no
        // trade result and the status is not PAY_TIMEOUT. Example: a null tradeQueryBean with
        // FAILED returns here, while the same null with PAY_TIMEOUT continues.
        if (tradeQueryBean == null && status != PAY_TIMEOUT || context == null) {
            return
        }
        loadingOuterLayout.visibility = View.GONE
        statusLayout.visibility = View.VISIBLE
        when (status) {
            INTERMEDIATE_STATUS -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_succeed,
                    R.color.cj_pay_color_green,
                    context.resources.getString(R.string.cj_pay_integrated_succeed),
                    needStatusBtn
                )
                // A settings flag picks the animated success drawable. The cast assumes that
                // resource loads as an AnimationDrawable. Otherwise the static icon and green
                // background from showStatus are applied again.
                if (CJPaySettingsManager.getInstance().k().show_new_loading) {
                    statusIcon.setImageResource(R.drawable.cj_pay_gif_result_success_loading_animal)
                    (statusIcon.drawable as AnimationDrawable).start()
                } else {
                    statusIcon.setImageResource(R.drawable.cj_pay_icon_pay_succeed)
                    statusIconLayout.setBackgroundColor(
                        this.context.resources.getColor(
                            R.color.cj_pay_color_green
                        )
                    )
                }
                // An amount above 0 is shown formatted together with its unit. An amount of 0 or
                // less hides both views.
                if (tradeQueryBean!!.data.trade_info.amount > 0) {
                    totalValue.text =
                        DisplayUtils.formatAmount(tradeQueryBean!!.data.trade_info.amount)
                    totalValue.visibility = View.VISIBLE
                    totalUnit.visibility = View.VISIBLE
                } else {
                    totalValue.visibility = View.GONE
                    totalUnit.visibility = View.GONE
                }
            }
            WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING -> {
                if (context != null) {
                    // WeChat payments whose confirmed trade_type is "MWEB" get a different result:
                    // a cry-face icon, no status text or buttons, and a two-line gray message.
                    // CloseCallbackTask is scheduled to run 1500 ms later. This branch does its
                    // own dismiss and shows the back button, then returns before the shared tail.
                    if (tradeQueryBean?.data?.trade_info?.ptcode == "wx") {
                        val payType: String? =
                            CounterDataHolder.tradeConfirmResponse?.data?.pay_params?.trade_type
                        if (payType == "MWEB") {
                            statusIcon.setImageResource(R.drawable.cj_pay_cry_face_icon)
                            statusTextLayout.visibility = View.GONE
                            statusButton.visibility = View.GONE
                            statusButtonShadow.visibility = View.GONE
                            if (detailInfo.context != null) {
                                detailInfo.text =
                                    detailInfo.context.resources
                                        .getString(R.string.cj_pay_query_result_not_success) +
                                            "\n" +
                                            detailInfo.context.resources
                                                .getString(R.string.cj_pay_going_to_confirm)
                                detailInfo.setTextColor(
                                    detailInfo.context.resources
                                        .getColor(R.color.cj_pay_color_gray_161823_opacity_75)
                                )
                                detailInfo.visibility = View.VISIBLE
                            }
                            rootView.postDelayed(CloseCallbackTask(this), 1500L)
                            dismissDialog()
                            backView.visibility = View.VISIBLE
                            return
                        }
                    }
                }
                // Every other pending payment gets the blue processing icon, followed by the
                // server's status message.
                showStatus(
                    R.drawable.cj_pay_icon_pay_processing,
                    R.color.cj_pay_color_blue_4c99f3,
                    context.resources.getString(R.string.cj_pay_integrated_processing),
                    needStatusBtn
                )
                updateDetailInfo()
            }
            WAITING_IN_ALIPAY_WECHATPAY_NEED_POLLING_TIMEOUT -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_timeout,
                    R.color.cj_pay_color_orange,
                    context.resources.getString(R.string.cj_pay_integrated_timeout),
                    needStatusBtn
                )
                updateDetailInfo()
            }
            FAILED -> {
                showStatus(
                    R.drawable.cj_pay_icon_pay_failed,
                    R.color.cj_pay_color_red,
                    context.resources.getString(R.string.cj_pay_integrated_failed),
                    needStatusBtn
                )
                updateDetailInfo()
            }
            // This state sets its views directly instead of calling showStatus, and the button and
            // shadow are always shown, whatever needStatusBtn says. It runs even when
            // tradeQueryBean is null; in that case updateDetailInfo leaves detailInfo unchanged.
            PAY_TIMEOUT -> {
                statusIcon.setImageResource(R.drawable.cj_pay_icon_pay_timeout)
                statusIconLayout.setBackgroundColor(
                    this.context.resources.getColor(
                        R.color.cj_pay_color_orange
                    )
                )
                statusView.text = context.resources.getString(R.string.cj_pay_integrated_network_timeout)
                statusButtonShadow.visibility = View.VISIBLE
                statusButton.text = statusButton.context.resources.getString(R.string.cj_pay_i_know)
                statusButton.visibility = View.VISIBLE
                g.J(statusButton) {
                    callback?.onClick(statusButton.text.toString())
                }
                updateDetailInfo()
            }
        }
        // Every branch except the MWEB early return ends here: the dialog is dismissed, then the
        // back button is shown.
        dismissDialog()
        backView.visibility = View.VISIBLE
    }

    /**
     * 更新结果页中间状态的文案
     */
    fun updateDetailInfo() {
        // The amount is hidden first, so only the success branch, which never calls this method,
        // can show an amount.
        totalValue.visibility = View.GONE
        totalUnit.visibility = View.GONE
        // With no trade result, detailInfo keeps whatever text and visibility it already had. A
        // non-empty trade_status_desc_msg is shown in gray; an empty one hides the view.
        if (detailInfo != null && tradeQueryBean != null) {
            if (!TextUtils.isEmpty(tradeQueryBean!!.data.trade_info.trade_status_desc_msg)) {
                detailInfo.text = tradeQueryBean!!.data.trade_info.trade_status_desc_msg
                detailInfo.setTextColor(detailInfo.context.resources.getColor(R.color.cj_pay_color_gray_153))
                detailInfo.visibility = View.VISIBLE
            } else {
                detailInfo.visibility = View.GONE
            }
        }
    }


}
