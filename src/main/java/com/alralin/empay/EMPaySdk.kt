/*
 * Public entry point for payments. init stores the application context and config in EMInfo and
 * initializes TTPayHelper, while pay, checkOrder and cancelRenewal forward straight to EMPayCore,
 * so init must run first for that shared state to be set.
 */
package com.alralin.empay

import android.content.Context
import com.alralin.empay.callback.IEMCommonCallback
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.core.EMPayCore
import com.alralin.empay.init.EMInfo
import com.alralin.empay.model.EMOrder
import com.alralin.empay.model.EMRenewal
import com.alralin.empay.utils.TTPayHelper

/**
 * 支付接入入口
 */
object EMPaySdk {

    const val VERSION = "1.1.2.4"

    fun init(context: Context?, config: EMPayConfig?) {
        // The application context is kept instead of the one passed in, and a null context stores
        // null.
        EMInfo.context = context?.applicationContext
        EMInfo.config = config
        TTPayHelper.init()
    }

    fun pay(orderParams: String, callback: IEMPayCallback?) {
        EMPayCore.pay(orderParams, callback)
    }

    fun checkOrder(orderNo: EMOrder?, callback: IEMPayCallback?) {
        EMPayCore.checkOrder(orderNo, callback)
    }

    fun cancelRenewal(
        renewalId: Long,
        time: Long,
        callback: IEMCommonCallback<EMRenewal>?
    ) {
        EMPayCore.cancelRenewal(renewalId, time, callback)
    }

}
