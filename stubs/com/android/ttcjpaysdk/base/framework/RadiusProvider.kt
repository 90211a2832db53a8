package com.android.ttcjpaysdk.base.framework

import com.bytedance.sdk.empay.proguard.animation.AnimationHelper

/**
 * Stand-in for the TTCJPay SDK's corner keeper of a fragment's background animation; the plain
 * panels here have no corners to keep, so it does nothing.
 */
class RadiusProvider(@JvmField val fragment: BaseFragment) : AnimationHelper.AnimationCallback {
    override fun onAnimationEnd() {}

    override fun onAnimationStart() {}
}
