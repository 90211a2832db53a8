/*
 * Gathers the payment UI's animation helpers: an easing curve, fragment transition presets that a
 * host configuration map may override, a property animator that shows or hides a view and reports
 * start and end to an AnimationCallback, and corner radii that round only the top corners.
 * animateViewProperty takes its easing from createInterpolator, and CornerRadiusUpdater falls back
 * to createCornerRadii.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.fragment.app.FragmentTransaction
import com.android.ttcjpaysdk.base.HostConfig
import com.bytedance.bdtracker.CJPayDialogFactory
import com.alralin.empay.R

object AnimationHelper {
    /**
     * Told when animations started by animateViewProperty and by the listener classes in this
     * package begin and end.
     */
    interface AnimationCallback {
        fun onAnimationEnd()

        fun onAnimationStart()
    }

    /**
     * Cubic Bézier easing with control points (0.25, 0.1) and (0.25, 1), which starts quickly and
     * slows into the end; each call builds a new interpolator.
     */
    @JvmStatic
    fun createInterpolator(): Interpolator =
        PathInterpolator(0.25f, 0.1f, 0.25f, 1f)

    /**
     * Types 3 (fade) and 2 (slide up, slide down) use the host map only when it holds both of that
     * type's keys, otherwise the bundled pair; type 1 takes the dialog factory's defaults. Any
     * other type, or a null transaction, leaves the transaction unchanged. Index 0 is the enter
     * animation and index 1 the exit.
     */
    @JvmStatic
    fun applyFragmentAnimations(animationType: Int, transaction: FragmentTransaction?) {
        when (animationType) {
            // Fade in / fade out, overridable by the host configuration
            3 -> {
                if (transaction != null) {
                    val defaultAnimations = intArrayOf(
                        R.anim.cj_pay_dialog_fade_in_animation,
                        R.anim.cj_pay_dialog_fade_out_animation,
                    )
                    val configMap = HostConfig.customAnimationMap
                    val animations = if (configMap != null &&
                        configMap.containsKey("TTCJPayKeyActivityFadeInAnimationResource") &&
                        configMap.containsKey("TTCJPayKeyActivityFadeOutAnimationResource")
                    ) {
                        intArrayOf(
                            configMap.getValue("TTCJPayKeyActivityFadeInAnimationResource"),
                            configMap.getValue("TTCJPayKeyActivityFadeOutAnimationResource"),
                        )
                    } else {
                        defaultAnimations
                    }
                    transaction.setCustomAnimations(animations.get(0), animations.get(1))
                }
            }
            // Slide up in / slide down out, overridable by the host configuration
            2 -> {
                if (transaction != null) {
                    val defaultAnimations = intArrayOf(
                        R.anim.cj_pay_fragment_up_in_animation,
                        R.anim.cj_pay_fragment_down_out_animation,
                    )
                    val configMap = HostConfig.customAnimationMap
                    val animations = if (configMap != null &&
                        configMap.containsKey("TTCJPayKeyFragmentUpInAnimationResource") &&
                        configMap.containsKey("TTCJPayKeyFragmentDownOutAnimationResource")
                    ) {
                        intArrayOf(
                            configMap.getValue("TTCJPayKeyFragmentUpInAnimationResource"),
                            configMap.getValue("TTCJPayKeyFragmentDownOutAnimationResource"),
                        )
                    } else {
                        defaultAnimations
                    }
                    transaction.setCustomAnimations(animations.get(0), animations.get(1))
                }
            }
            1 -> {
                if (transaction != null) {
                    val animations = CJPayDialogFactory.getDefaultFragmentAnimations()
                    transaction.setCustomAnimations(animations.get(0), animations.get(1))
                }
            }
        }
    }

    /**
     * animateOut true runs startValue to endValue; false runs the reverse and sets the view GONE
     * when it ends. Example: "alpha", 0f, 1f with animateOut false animates 1 to 0 and then hides
     * the view. A null view or an empty property name returns before the view is made visible. Any
     * exception while building or starting the animator is swallowed, so the callback may then
     * never fire.
     */
    @JvmStatic
    fun animateViewProperty(
        target: View?,
        propertyName: String?,
        animateOut: Boolean,
        startValue: Float,
        endValue: Float,
        animationCallback: AnimationCallback?,
        duration: Long,
    ) {
        val viewToAnimate = target ?: return
        val validPropertyName = propertyName.takeIf { !it.isNullOrEmpty() } ?: return

        try {
            // Made visible first so the view can be seen while it animates, including when it was
            // GONE.
            viewToAnimate.visibility = View.VISIBLE

            val animator = ObjectAnimator.ofFloat(
                viewToAnimate,
                validPropertyName,
                if (animateOut) startValue else endValue,
                if (animateOut) endValue else startValue,
            )
            animator.duration = duration
            animator.interpolator = createInterpolator()
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        animationCallback?.onAnimationStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!animateOut) {
                            viewToAnimate.visibility = View.GONE
                        }
                        animationCallback?.onAnimationEnd()
                    }
                },
            )
            animator.start()
        } catch (e: Exception) {
        }
    }

    /**
     * The eight values are x and y radii for top-left, top-right, bottom-right and bottom-left in
     * GradientDrawable order, so only the top corners round, by 8dp converted to pixels for the
     * context; a null context gives null.
     */
    @JvmStatic
    fun createCornerRadii(context: Context?): FloatArray? {
        val resolvedContext = context ?: return null
        return floatArrayOf(
            CJPayDialogFactory.dipToPx(8f, resolvedContext),
            CJPayDialogFactory.dipToPx(8f, resolvedContext),
            CJPayDialogFactory.dipToPx(8f, resolvedContext),
            CJPayDialogFactory.dipToPx(8f, resolvedContext),
            0f,
            0f,
            0f,
            0f,
        )
    }
}
