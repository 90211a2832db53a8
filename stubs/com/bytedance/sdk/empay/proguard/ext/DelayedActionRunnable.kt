package com.bytedance.sdk.empay.proguard.ext

import android.view.View

/**
 * Stand-in for the TTCJPay SDK's delayed view action: runs the action for the view it was posted
 * on.
 */
class DelayedActionRunnable(@JvmField val view: View, @JvmField val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
