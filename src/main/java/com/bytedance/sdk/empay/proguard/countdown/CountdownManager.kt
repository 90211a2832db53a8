/*
 * Runs a payment countdown and reports it to a listener. TickTimer, a CountDownTimer, holds its
 * manager weakly. While isRunning is set, each tick is passed on as formatted remaining-time text.
 * On finish it sends a final zero tick, shows the finish dialog unless a pay result with code 0
 * exists, and posts a CountdownFinishEvent. The dialog is built once and reused; its button
 * dismisses it and calls onCountdownFinish. The timer, listener and isRunning fields are assigned
 * by callers.
 */
package com.bytedance.sdk.empay.proguard.countdown

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.framework.event.CountdownFinishEvent
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog
import com.bytedance.sdk.empay.proguard.eventbus.EventBus
import com.alralin.empay.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.TimeZone

class CountdownManager(@JvmField val context: Context) {

    interface CountdownListener {
        fun onDialogShow()
        fun onTimeTick(formattedTime: String)
        fun onCountdownFinish()
    }

    class TickTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        manager: CountdownManager
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * A weak reference keeps the timer from holding the manager and its Context alive; once
         * the manager is collected, callbacks return without doing anything.
         */
        @JvmField
        var managerRef = WeakReference<CountdownManager>(manager)

        override fun onTick(millisUntilFinished: Long) {
            val m = managerRef.get()
            // runCatching discards exceptions thrown by the listener or formatting, so a failing
            // callback does not propagate out of the timer.
            runCatching {
                if (m == null || !g.W(m.context)) {
                    return
                }
                if (!m.isRunning) {
                    return
                }
                m.listener?.onTimeTick(m.formatRemainingTime(m.context, millisUntilFinished))
            }
        }

        override fun onFinish() {
            val m = managerRef.get()
            runCatching {
                if (m == null || !g.W(m.context)) {
                    return
                }
                if (m.isRunning) {
                    // A zero value formats as 00:00, so the listener sees the countdown reach its
                    // end.
                    m.listener?.onTimeTick(m.formatRemainingTime(m.context, 0))
                }
                // The dialog appears when there is no pay result or its code is anything other
                // than 0.
                if (CJPayCallBackCenter.getInstance()
                        .payResult == null || CJPayCallBackCenter.getInstance().payResult.code != 0
                ) {
                    m.showFinishDialog()
                }
                EventBus.postEvent(CountdownFinishEvent())
            }
        }
    }

    @JvmField
    var timer: TickTimer? = null
    @JvmField
    var dialog: CommonDialog? = null
    @JvmField
    var listener: CountdownListener? = null
    @JvmField
    var isRunning: Boolean = false

    @SuppressLint("SimpleDateFormat")
    fun formatRemainingTime(context: Context?, timeLeft: Long): String {
        // Because the zone is GMT, the millisecond count formats as a duration; for example,
        // 125000 ms gives "02:05".
        val dateFormat = SimpleDateFormat("mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        // With a null context the result is an empty string.
        return context?.resources?.getString(R.string.cj_pay_remaining_time, dateFormat.format(timeLeft)) ?: ""
    }

    fun showFinishDialog() {
        if (!g.W(context)) {
            return
        }
        // When a block dialog is registered, it is shown first; this and the cast below require
        // the context to be an Activity.
        if (CJPayCallBackCenter.getInstance().blockDialog != null) {
            CJPayCallBackCenter.getInstance().blockDialog.showBlockDialog(context as Activity, false, null)
        }
        // The dialog is created only on the first call, and later calls reuse the same instance.
        if (dialog == null) {
            val dialogParams = g.h(context as Activity)
            dialogParams.title = context.getResources().getString(R.string.cj_pay_time_countdown_finish_dialog_title)
            dialogParams.singleText = context.getResources().getString(R.string.cj_pay_i_know)
            dialogParams.singleClickListener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dialog?.dismiss()
                    listener?.onCountdownFinish()
                }

            }
            dialogParams.subTitleBold = 270
            dialog = g.g(dialogParams)
        }
        dialog?.show()
        // onDialogShow fires on every call that passes the g.W check, including calls that reuse
        // the dialog.
        listener?.onDialogShow()
    }
}
