/*
 * Presses Back on the host page's activity when run, but skips it when the page has no context or
 * the activity is already finishing.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity

class BackPressRunnable(val host: PaymentResultPage) : Runnable {
    override fun run() {
        if (host.context == null || host.context != null && (host.context as Activity?)
                ?.isFinishing == true
        ) {
            return
        }
        (host.context as Activity?)?.onBackPressed()
    }
}
