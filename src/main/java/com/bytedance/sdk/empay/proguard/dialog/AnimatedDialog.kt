/*
 * A Dialog base class that, when shouldAnimate is true, gives the window a fade animation style on
 * creation and, on each show, places the window vertically by measuring its content against the
 * owning Activity's screen. KeepDialog and TipsDialog extend it with the default shouldAnimate of
 * true, so they get this placement. When shouldAnimate is false, both steps are skipped and the
 * window keeps its theme defaults.
 */
package com.bytedance.sdk.empay.proguard.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.alralin.empay.R

open class AnimatedDialog(
    @JvmField val ownerContext: Context,
    themeResId: Int,
    @JvmField val shouldAnimate: Boolean = true,
) : Dialog(ownerContext, themeResId) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldAnimate) {
            window?.setWindowAnimations(R.style.CJ_Pay_Dialog_Fade_In_Or_Out_Animation)
        }
    }

    override fun show() {
        super.show()
        if (!shouldAnimate) return
        val window = window ?: return
        // Without an Activity that CJPayDialogFactory.isActivityValid accepts, there is no screen
        // to measure against, so the window falls back to CENTER gravity.
        val activity = (ownerContext as? Activity)?.takeIf { CJPayDialogFactory.isActivityValid(it) } ?: run {
            window.setGravity(Gravity.CENTER)
            return
        }

        // Measuring with UNSPECIFIED specs gives the content's natural height before the window
        // lays it out.
        window.decorView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val measuredHeight = window.decorView.measuredHeight
        // Example: a screen height of 2000, a content height of 800 and a status bar of 60 give
        // (2000 - 800) / 2 - 60 = 540 as the top offset.
        val y = (DisplayUtils.getScreenHeight(activity) - measuredHeight) / 2 - DisplayUtils.getStatusBarHeight(activity)
        val positionY = if (measuredHeight > 0 && y > 0) {
            measuredHeight
        } else {
            null
        }

        // With TOP gravity, attributes.y is the offset from the top edge. A zero measured height
        // or an offset that is not positive keeps CENTER instead.
        if (positionY != null) {
            window.attributes.y = y
            window.setGravity(Gravity.TOP)
        } else {
            window.setGravity(Gravity.CENTER)
        }
    }
}
