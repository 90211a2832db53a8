/*
 * Properties initialize in declaration order, so the views exist before the dialog adds them;
 * dismiss cancels dotAnimator and hides the spinner before closing the dialog.
 */
package com.android.ttcjpaysdk.base.ui.widget

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import java.lang.ref.WeakReference

/**
 * Stand-in for the TTCJPay SDK's loading dialog: a spinner, or a title with three dots that the
 * caller animates.
 */
class LoadingDialogWrapper(context: Context) {
    @JvmField
    val contextRef = WeakReference(context)
    @JvmField
    val loadingView: CJPayLoadingView? = CJPayLoadingView(context)
    @JvmField
    val titleView: TextView? = TextView(context)
    @JvmField
    val firstDot: View? = TextView(context).apply { text = "." }
    @JvmField
    val secondDot: View? = TextView(context).apply { text = "." }
    @JvmField
    val thirdDot: View? = TextView(context).apply { text = "." }
    @JvmField
    val textLoadingLayout: View? = LinearLayout(context).apply {
        addView(titleView)
        addView(firstDot)
        addView(secondDot)
        addView(thirdDot)
    }
    @JvmField
    var dotAnimator: ValueAnimator? = null
    @JvmField
    val dialog: Dialog? = Dialog(context).apply {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(loadingView)
            addView(textLoadingLayout)
        })
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dotAnimator?.cancel()
        loadingView?.stopLoading()
        dialog?.dismiss()
    }
}
