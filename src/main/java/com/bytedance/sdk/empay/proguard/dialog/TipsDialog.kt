/*
 * Builds a one-button notice dialog. It inflates its layout, makes the title and button bold,
 * sizes the content to a share of the screen width, and on confirm dismisses itself before calling
 * its TipsDialogListener. Unlike KeepDialog, dismissal happens here, so a listener only reacts to
 * the confirmation. The default theme is the layered dialog style, and the dialog cannot be
 * cancelled by back press or outside touch.
 */
package com.bytedance.sdk.empay.proguard.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.alralin.empay.R

/** Tips 弹窗，负责展示标题、内容列表和底部单按钮操作。*/
class TipsDialog(
    context: Context,
    themeResId: Int = R.style.CJ_Pay_Dialog_With_Layer,
) : AnimatedDialog(context, themeResId) {

    lateinit var titleTextView: TextView

    lateinit var contentList: LinearLayout

    lateinit var singleBtn: TextView

    @JvmField
    var listener: TipsDialogListener? = null

    init {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.cj_pay_view_tips_dialog_layout, null)
        setContentView(contentView)
        setCancelable(false)

        titleTextView = contentView.findViewById(R.id.cj_pay_tips_dialog_title)
        contentList = contentView.findViewById(R.id.cj_pay_tips_dialog_content)
        singleBtn = contentView.findViewById(R.id.cj_pay_tips_dialog_single_btn_view)
        // Dismissal runs before onConfirm, so the dialog is already closing when the listener
        // runs.
        CJPayDialogFactory.setSafeClickListener(singleBtn) {
            CJPayDialogFactory.dismissSafely(this)
            listener?.onConfirm()
        }
        CJPayDialogFactory.setBoldFont(titleTextView)
        CJPayDialogFactory.setBoldFont(singleBtn)

        // The width keeps a 272 : 375 ratio to the screen width. Both numbers pass through dp2px,
        // so screen density cancels out. Example: on a 1080 px wide screen, 272 / 375 × 1080 ≈ 783
        // px.
        val screenWidth = DisplayUtils.getScreenWidth(this.context)
        val viewWidth = (
            (DisplayUtils.dp2px(this.context, 272).toFloat() / DisplayUtils.dp2px(this.context, 375f).toFloat()) * screenWidth
            ).toInt()
        // A computed width of zero, for example from a reported screen width of 0, leaves the
        // params from setContentView in place.
        if (viewWidth > 0) {
            // The new FrameLayout params replace those from setContentView. Their MATCH_PARENT
            // values are overwritten at once by the computed width and a wrap-content height.
            contentView.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ).apply {
                    width = viewWidth
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                },
            )
        }
    }

    interface TipsDialogListener {
        fun onConfirm()
    }
}
