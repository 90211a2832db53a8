package com.android.ttcjpaysdk.integrated.counter.activity

import com.bytedance.sdk.empay.proguard.counter.OrientationManager

class CounterIndexListener constructor(
    @JvmField val activity: CJPayCounterActivity
) : OrientationManager.OrientationCallback {

    /**
     * Keeps curIndex in step with the reported index. Clearing the index leaves curIndex
     * unchanged.
     */
    override fun onIndexChanged(lastIndex: Int) {
        this.activity.curIndex = lastIndex
    }

    override fun onIndexCleared(lastIndex: Int) {
        // do nothing
    }
}
