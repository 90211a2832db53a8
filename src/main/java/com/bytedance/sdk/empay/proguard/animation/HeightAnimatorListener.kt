/*
 * On each frame, sets the view's layout height to the animator's current value and requests a new
 * layout; the animator must produce Int values and the view must already have layout params, or
 * the update throws.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorListener(val v: View,
                             startHeight: Int,
                             endHeight: Int,
                             duration: Long,
                             callback: AnimationHelper.AnimationCallback?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        v.layoutParams.height = valueAnimator?.animatedValue as Int
        v.requestLayout()
    }
}
