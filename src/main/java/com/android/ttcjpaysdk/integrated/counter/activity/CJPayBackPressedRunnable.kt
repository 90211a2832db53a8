/*
 * Runnable that replays a back press on the counter activity, and does nothing if the activity is
 * null or already finishing.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

class CJPayBackPressedRunnable constructor(
    @JvmField val activity: CJPayCounterActivity?
) : Runnable {

    override fun run() {
        if (this.activity != null && !this.activity.isFinishing) {
            this.activity.onBackPressed()
        }
    }
}
