/*
 * Runnable that calls the page's close listener, only while its context is non-null and the
 * Activity is not finishing.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity

class CloseCallbackTask(val page: PaymentResultPage3) : Runnable {
    override fun run() {
        if (page.context != null && !(page.context as Activity).isFinishing) {
            page.closeListener?.onClose()
        }
    }
}
