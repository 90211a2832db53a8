/*
 * On each animation frame, reads the animated value as an Int color and installs a new
 * GradientDrawable of that color as the view's background. Non-Int values are ignored, and the
 * corner radii are copied from the background resource.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes

class CornerRadiusUpdater(
    val v: View,
    startValue: Int,
    endValue: Int,
    duration: Long,
    @param:DrawableRes val backgroundRes: Int,
    callback: AnimationHelper.AnimationCallback?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        (animation?.animatedValue as? Int)?.let { c ->
            GradientDrawable().apply {
                // From API 24, radii come from backgroundRes when it is a GradientDrawable;
                // otherwise, or on older versions, they come from createCornerRadii, and a null
                // result leaves the background unchanged.
                cornerRadii = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (v.context.resources.getDrawable(backgroundRes) as? GradientDrawable)?.cornerRadii
                        ?: AnimationHelper.createCornerRadii(v.context)
                } else {
                    AnimationHelper.createCornerRadii(v.context)
                } ?: return
                setColor(c)
            }.let {
                v.background = it
            }
        }
    }
}
