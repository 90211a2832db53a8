/*
 * Runnable that presses back on the page's Activity, unless its context is null or the Activity is
 * already finishing.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity

class BackPressTask(val page: PaymentResultPage3) : Runnable {
    override fun run() {
        if (page.context != null && !(page.context as Activity).isFinishing) {
            page.context?.let { (it as Activity).onBackPressed() }
        }
    }
}
