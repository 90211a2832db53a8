/*
 * Forwards an animator's start and end events to an optional AnimationCallback, and does nothing
 * for either event when the callback is null.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackAnimatorListener(
    startValue: Int,
    endValue: Int,
    duration: Long,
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
