package com.android.ttcjpaysdk.integrated.counter.activity

import com.bytedance.sdk.empay.proguard.counter.OrientationManager

class CounterIndexListener constructor(
    @JvmField val activity: CJPayCounterActivity
) : OrientationManager.OrientationCallback {

    /**
     * Keeps curIndex in step with the requested orientation. A raw orientation reading leaves
     * curIndex unchanged.
     */
    override fun onRequestedOrientationChanged(lastIndex: Int) {
        this.activity.curIndex = lastIndex
    }

    override fun onOrientationChanged(lastIndex: Int) {
        // do nothing
    }
}
