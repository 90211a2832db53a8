/*
 * Relays animator start and end events to an optional AnimationCallback, calling the adapter's
 * default handling first; of the constructor arguments, only the view and the callback are kept as
 * properties.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewAnimatorListener(
    val v: View,
    startHeight: Int,
    endHeight: Int,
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
