/*
 * Sign-and-pay callback that forwards toConfirm to the activity held by host.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import com.android.ttcjpaysdk.base.service.ISignAndPayCallback

class SignAndPayCallbackImpl constructor(
    @JvmField val host: SignAndPayHolder
) : ISignAndPayCallback {

    override fun toConfirm() {
        this.host.activity.toConfirm()
    }
}
