/*
 * Forwards an animator's start and end events to an optional AnimationCallback, after the
 * adapter's default handling; of the constructor arguments, only the view and the callback are
 * kept.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewAnimatorCallbackListener(
    val v: View,
    startValue: Int,
    endValue: Int,
    duration: Long,
    backgroundRes: Int,
    val callback: AnimationHelper.AnimationCallback?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback?.onAnimationEnd()
    }
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        callback?.onAnimationStart()
    }
}
