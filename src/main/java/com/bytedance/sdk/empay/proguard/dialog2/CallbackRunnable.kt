/*
 * When run, notifies the host page's closeListener, but only while the host still has a context
 * whose activity is not finishing.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity

class CallbackRunnable(val host: PaymentResultPage) : Runnable {
    override fun run() {
        if (host.context == null || ((host.context as Activity?)?.isFinishing == true)) {
            return
        }
        if (host.closeListener != null) {
            host.closeListener!!.onClose()
        }
    }
}
