/*
 * Runs the wrapped runnable on the activity's main looper, skipping it when the activity is null
 * or finishing, both when run is called and again when the posted task executes.
 */
package com.bytedance.sdk.empay.proguard.animation

import android.app.Activity
import android.os.Handler

class ActivityGuardedRunnable(val activity: Activity?, val runnable: Runnable) :
    Runnable {

    override fun run() {
        if (this.activity == null || this.activity.isFinishing) return

        // Posting defers the work to a later pass of the main loop even when run is already called
        // on the main thread.
        Handler(this.activity.mainLooper).post(
            object : Runnable {
                override fun run() {
                    // The activity may have finished before the post is handled
                    val current = activity
                    if (current == null || current.isFinishing) return
                    runnable.run()
                }
            },
        )
    }
}
