/*
 * Action callback that finishes the counter activity with its result once the action reports back.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import com.bytedance.sdk.empay.proguard.counter.ActionCallback

class CounterCloseListener constructor(
    @JvmField val activity: CJPayCounterActivity
) : ActionCallback {

    override fun onResult() {
        this.activity.finishWithResult()
    }
}
