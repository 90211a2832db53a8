/*
 * Does the same as BackPressRunnable for PaymentResultPage2: presses Back on the host's activity
 * unless the context is missing or the activity is finishing.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity

class BackPressTaskRunnable(val host: PaymentResultPage2) : Runnable {
    override fun run() {
        if (host.context == null || (host.context as Activity?)?.isFinishing == true) {
            return
        }
        
        // 使用Kotlin的安全调用处理可能为空的context
        host.context?.let { ctx -> 
            (ctx as Activity).onBackPressed() 
        }
    }
}
