/*
 * Keeps one loading dialog at a time as singleton state, shown either as a spinner through show or
 * as a titled dialog with animated dots through showWithText, and closed by dismiss. Both show
 * paths dismiss and drop any earlier dialog before building a new one, then start the shared
 * countdown timer when timeouts are enabled. The timer's duration is fixed once in the initializer
 * from the loading config, and its finish closes the current dialog if it is still showing.
 * Callers should call dismiss when the request ends or the page exits so the timer is cancelled as
 * well.
 */
package com.bytedance.sdk.empay.proguard.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.base.ui.widget.LoadingDialogWrapper
import com.alralin.empay.R

/**
 * 统一管理收银台loading弹窗的显示和关闭，在API请求结束、弹窗页面退出时调用[dismiss]即可确保弹窗能够关闭
 * 配置数据中如果有loading_time_out(单位为s，请注意不是ms)参数，超时后自动关闭
 */

object LoadingDialogManager {

    // 默认15s超时
    private val DEFAULT_TIME_OUT = 15L * 1000
    /**
     * The only dialog reference; replaced on each show call and cleared by dismiss or by the
     * timer's finish.
     */
    private var currentDialog: LoadingDialogWrapper? = null

    /**
     * Fixed at initialization; true when no loading config exists or its loading_time_out is
     * nonzero.
     */
    private val timeoutEnabled: Boolean
    private val timeoutTimer: CountDownTimer

    init {
        val fetchData = CJPaySettingsManager.getInstance().getLoadingConfig()
        // 等于 0 时表示配置不处理loading超时
        timeoutEnabled = if (fetchData == null) {
            true
        } else {
            // A timeout of 0 sets timeoutEnabled to false; show and showWithText then run
            // without the timer.
            fetchData.loading_time_out != 0
        }
        val timeoutData = CJPaySettingsManager.getInstance().getLoadingConfig()
        // Seconds, read again from the config; falls back to 15 when the config or its value is
        // null.
        val timeoutSecond: Long = if (timeoutData?.loading_time_out == null) {
            DEFAULT_TIME_OUT / 1000
        } else {
            timeoutData.loading_time_out.toLong()
        }

        // 避免参数异常，超出范围时使用默认值
        val timeout = if (timeoutSecond < 1 || timeoutSecond > Int.MAX_VALUE) {
            DEFAULT_TIME_OUT
        } else {
            timeoutSecond * 1000
        }

        // Interval equals total duration, so onTick does no work and onFinish fires once after
        // timeout; this single instance is started by every show call.
        timeoutTimer = object : CountDownTimer(timeout, timeout) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                currentDialog?.let {
                    // Only a dialog still showing is dismissed and dropped; a hidden one stays
                    // referenced.
                    if (it.isShowing() == true) {
                        it.dismiss()
                        currentDialog = null
                    }
                }
            }
        }
    }

    /**
     * Cancels the timer before closing so no pending finish runs afterwards; with no dialog only
     * the timer is cancelled.
     */
    fun dismiss() {
        timeoutTimer.cancel()
        currentDialog?.dismiss()
        currentDialog = null
    }

    /**
     * Null or non-Activity contexts are ignored. Shows the spinner variant: text layout hidden,
     * loadingView visible and started.
     */
    fun show(context: Context?) {
        if (context !is Activity) {
            return
        }
        // Dismisses an earlier dialog only if visible, then drops it, so repeated calls do not
        // leave two dialogs held.
        currentDialog?.let {
            if (it.isShowing() == true) {
                it.dismiss()
            }
            currentDialog = null
        }
        currentDialog = LoadingDialogWrapper(context)
        currentDialog?.dialog?.show()

        currentDialog?.textLoadingLayout?.visibility = View.GONE
        currentDialog?.loadingView?.visibility = View.VISIBLE
        currentDialog?.loadingView?.startLoading()

        if (timeoutEnabled) {
            timeoutTimer.start()
        }
    }

    /**
     * Returns true only when a new titled dialog was actually shown; false if the new-loading
     * setting is off, the context is not an Activity, the activity is finishing, or the dialog is
     * null or already showing.
     */
    fun showWithText(context: Context?, text: String?): Boolean {
        if (!CJPaySettingsManager.getInstance().getNewLoadingConfig().show_new_loading) {
            return false
        }
        if (context !is Activity) {
            return false
        }
        // 避免多次调用
        currentDialog?.let {
            if (it.isShowing() == true) {
                it.dismiss()
            }
            currentDialog = null
        }
        currentDialog = LoadingDialogWrapper(context)
        // Null or empty text falls back to the cj_pay_dy_pay string resource from the dialog's
        // context.
        currentDialog?.titleView?.text = text.takeIf { !it.isNullOrEmpty() } ?: currentDialog?.contextRef?.get()?.resources?.getString(R.string.cj_pay_dy_pay)

        // The timer starts here, before the checks below, so it runs even when this call later
        // returns false.
        if (timeoutEnabled) {
            timeoutTimer.start()
        }

        // 已经创建好的，显示出来
        currentDialog?.let {
            val activity: Context? = it.contextRef.get()
            if (activity is Activity && !activity.isFinishing) {
                it.dialog?.let { comPayDialog ->
                    if (!comPayDialog.isShowing) {
                        comPayDialog.show()

                        it.textLoadingLayout?.visibility = View.VISIBLE
                        it.loadingView?.visibility = View.GONE

                        // Animates 0 to 3 over 750 ms, repeating forever with linear timing; each
                        // value sets the visible dots: 0 shows one, 1 shows two, 2 shows three, 3
                        // shows none.
                        it.dotAnimator = ValueAnimator.ofInt(0, 3)
                        val valueAnimator = it.dotAnimator
                        valueAnimator?.duration = 750
                        valueAnimator?.repeatCount = ValueAnimator.INFINITE
                        valueAnimator?.interpolator = LinearInterpolator()
                        valueAnimator?.addUpdateListener { animation ->
                            val ratio: Int = animation.getAnimatedValue() as Int
                            when (ratio) {
                                0 -> {
                                    it.firstDot?.visibility = View.VISIBLE
                                    it.secondDot?.visibility = View.GONE
                                    it.thirdDot?.visibility = View.GONE
                                }

                                1 -> {
                                    it.firstDot?.visibility = View.VISIBLE
                                    it.secondDot?.visibility = View.VISIBLE
                                    it.thirdDot?.visibility = View.GONE
                                }

                                2 -> {
                                    it.firstDot?.visibility = View.VISIBLE
                                    it.secondDot?.visibility = View.VISIBLE
                                    it.thirdDot?.visibility = View.VISIBLE
                                }

                                3 -> {
                                    it.firstDot?.visibility = View.GONE
                                    it.secondDot?.visibility = View.GONE
                                    it.thirdDot?.visibility = View.GONE
                                }
                                else -> {}
                            }
                        }
                        valueAnimator?.start()

                        return true
                    }
                }
            }
        }
        return false
    }

}
