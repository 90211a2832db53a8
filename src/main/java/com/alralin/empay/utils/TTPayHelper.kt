package com.alralin.empay.utils

import com.alralin.empay.init.EMInfo
import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayCashier
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver

/**
 * The TTCJPay cashier as EMPay uses it.
 */
object TTPayHelper {
    /** Hands the SDK the host's context and the ids of [EMInfo.config]. */
    fun init() {
        HostConfig.context = EMInfo.context
        HostConfig.instance.appId = EMInfo.config?.appId
        HostConfig.instance.merchantId = EMInfo.config?.merchantId
    }

    /** Opens the cashier with an order's pay params; the observer gets its result. */
    fun pay(params: HashMap<String, String>, observer: TTCJPayObserver) {
        TTCJPayCashier.pay(params, observer)
    }
}
