/*
 * Resizes a BaseFragment's panel view between a fixed 470 dp and a requested height, optionally
 * fading its background tint at the same time. animatePanel converts both heights to pixels and
 * reports them through PanelCallback.onResize. It then starts a 300 ms color animation when
 * animate is set, and a 300 ms height animation unless the requested height is 470 itself.
 * Listener classes from the animation package apply each frame and relay start and end to
 * onShowStart and onShowEnd.
 */
package com.bytedance.sdk.empay.proguard.panel

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import com.android.ttcjpaysdk.base.framework.BaseFragment
import com.android.ttcjpaysdk.base.framework.RadiusProvider
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.animation.AnimationHelper
import com.bytedance.sdk.empay.proguard.animation.CornerRadiusUpdater
import com.bytedance.sdk.empay.proguard.animation.HeightAnimatorListener
import com.bytedance.sdk.empay.proguard.animation.ViewAnimatorCallbackListener
import com.bytedance.sdk.empay.proguard.animation.ViewAnimatorListener
import com.alralin.empay.R

internal object PanelAnimator {
    @JvmStatic
    fun animatePanel(context: Context?, fragment: BaseFragment?, height: Int, animateBack: Boolean, animate: Boolean, callback: PanelCallback?): Boolean {
        if (
            context != null && fragment != null && height > 0
        ) {
            val container = fragment.panelView
            // animateBack runs from the requested height back to 470; otherwise the panel goes
            // from 470 to it. For height 600 with animateBack false, the panel grows from 470 dp
            // to 600 dp, each value converted to px first.
            val curHeight = if (animateBack) height else 470
            val targetHeight = if (animateBack) 470 else height
            val curHeightPx = CJPayDialogFactory.dpToPx(curHeight.toFloat(), context)
            val targetHeightPx = CJPayDialogFactory.dpToPx(targetHeight.toFloat(), context)
            // A missing panel view or a zero pixel size returns false before any callback fires.
            if (container != null && curHeightPx > 0 && targetHeightPx > 0) {
                callback?.onResize(470, curHeightPx, targetHeightPx)

                if (animate) {
                    val curBgColor: String
                    val targetBgColor: String
                    // The tint goes from translucent black to fully transparent when going back,
                    // and the reverse when showing.
                    if (animateBack) {
                        curBgColor = "#57000000"
                        targetBgColor = "#00000000"
                    } else {
                        curBgColor = "#00000000"
                        targetBgColor = "#57000000"
                    }
                    if (fragment.isBgEnabled) {
                        val bgView = fragment.bgView
                        if (bgView != null) {
                            val bgDrawable = R.drawable.cj_pay_bg_fragment_container
                            val radiusProvider = RadiusProvider(fragment)
                            val curColor = Color.parseColor(curBgColor)
                            val targetColor = Color.parseColor(targetBgColor)
                            try {
                                bgView.visibility = View.VISIBLE
                                val bgAnimator = ValueAnimator.ofInt(curColor, targetColor)
                                bgAnimator.duration = 300L
                                bgAnimator.interpolator = AnimationHelper.createInterpolator()
                                // ArgbEvaluator blends the two colors channel by channel; plain
                                // int interpolation would mix the packed ARGB bits.
                                bgAnimator.setEvaluator(ArgbEvaluator())
                                bgAnimator.addUpdateListener(CornerRadiusUpdater(bgView, curColor, targetColor, 300L, bgDrawable, radiusProvider))
                                bgAnimator.addListener(
                                    ViewAnimatorCallbackListener(bgView, curColor, targetColor, 300L, bgDrawable, radiusProvider)
                                )
                                bgAnimator.start()
                            } catch (e: Exception) {
                                // animation failures are ignored
                            }
                        }
                    }
                }

                // A height of 470 makes start and target equal, so no height animation runs;
                // onDismiss is called and false is returned, even though the color animation may
                // already be running.
                if (470 == height) {
                    callback?.onDismiss()
                    return false
                } else {
                    val showCallback = object : AnimationHelper.AnimationCallback {
                        override fun onAnimationEnd() {
                            callback?.onShowEnd(470, curHeightPx, targetHeightPx)
                        }

                        override fun onAnimationStart() {
                            callback?.onShowStart(470, curHeightPx, targetHeightPx)
                        }
                    }
                    try {
                        container.visibility = View.VISIBLE
                        val heightAnimator = ValueAnimator.ofInt(curHeightPx, targetHeightPx)
                        heightAnimator.duration = 300L
                        heightAnimator.interpolator = AnimationHelper.createInterpolator()
                        heightAnimator.addUpdateListener(HeightAnimatorListener(container, curHeightPx, targetHeightPx, 300L, showCallback))
                        heightAnimator.addListener(ViewAnimatorListener(container, curHeightPx, targetHeightPx, 300L, showCallback))
                        heightAnimator.start()
                    } catch (e: Exception) {
                        // animation failures are ignored
                    }
                }

                // true is returned once the height animator path is taken, including when starting
                // the animator threw.
                return true
            }
        }
        return false
    }

    /**
     * Every call from animatePanel passes 470 as fragmentHeight, together with pixel sizes for the
     * current and target heights.
     */
    interface PanelCallback {
        fun onDismiss()
        fun onResize(fragmentHeight: Int, panelCurHeight: Int, panelTargetHeight: Int)
        fun onShowStart(fragmentHeight: Int, panelCurHeight: Int, panelTargetHeight: Int)
        fun onShowEnd(fragmentHeight: Int, panelCurHeight: Int, panelTargetHeight: Int)
    }
}
