/*
 * Builds the retention dialog. The constructor inflates a fixed layout, binds the title, text,
 * list and the three tappable views (close image, main button and alternate-verification text),
 * and routes each tap to a KeepDialogListener. Each click reads the listener field when the tap
 * happens, so the listener can be set after construction; while it is null, taps do nothing. The
 * dialog is not cancelable, so back press and outside touch do not close it.
 */
package com.bytedance.sdk.empay.proguard.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.alralin.empay.R

/** 挽留弹窗，承载挽留样式的布局与交互。*/
class KeepDialog(
    context: Context,
    themeResId: Int,
) : AnimatedDialog(context, themeResId) {

    /**
     * Every lateinit view is assigned in init, so all of them are usable once the constructor
     * returns.
     */
    lateinit var closeImage: ImageView

    lateinit var titleText: TextView

    lateinit var contentText: TextView

    lateinit var contentList: LinearLayout

    lateinit var singleBtn: CJPayCustomButton

    lateinit var anotherVerifyType: TextView

    @JvmField
    var listener: KeepDialogListener? = null

    init {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.cj_pay_view_keep_dialog_layout, null)
        setContentView(contentView)
        setCancelable(false)

        closeImage = contentView.findViewById(R.id.keep_dialog_close_image)
        titleText = contentView.findViewById(R.id.keep_dialog_title)
        contentText = contentView.findViewById(R.id.keep_dialog_text)
        contentList = contentView.findViewById(R.id.content_list_layout)
        singleBtn = contentView.findViewById(R.id.keep_dialog_btn)
        anotherVerifyType = contentView.findViewById(R.id.keep_dialog_another_verify_type)

        // This dialog never dismisses itself on a click. Closing is left to the listener, and
        // RetainKeepDialogListener dismisses first in each of its callbacks.
        CJPayDialogFactory.setSafeClickListener(closeImage) { listener?.onClose() }
        CJPayDialogFactory.setSafeClickListener(singleBtn) { listener?.onSingleBtnClick() }
        CJPayDialogFactory.setSafeClickListener(anotherVerifyType) { listener?.onAnotherVerifyClick() }

        // setContentView must run before this line, because it gives contentView the layout params
        // changed here. The width is fixed at 280 dp converted to pixels, and the height wraps the
        // content.
        contentView.layoutParams.width = DisplayUtils.dp2px(this.context, 280f)
        contentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    interface KeepDialogListener {
        fun onClose()
        fun onSingleBtnClick()
        fun onAnotherVerifyClick()
    }
}
