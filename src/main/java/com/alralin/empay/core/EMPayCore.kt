/*
 * pay and checkOrder build a task and run it on the calling thread, and the task's own
 * asynchronous API callbacks carry the flow on. cancelRenewal adapts the order API callback to the
 * common callback.
 */
package com.alralin.empay.core

import com.alralin.empay.callback.IEMCommonCallback
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.model.EMOrder
import com.alralin.empay.model.EMRenewal
import com.alralin.empay.net.IEMApiCallback
import com.alralin.empay.net.OrderApi

/**
 * 支付核心业务代码
 */
object EMPayCore {

    fun pay(orderParams: String, callback: IEMPayCallback?) {
        PayTask.create(orderParams, callback).run()
    }

    fun checkOrder(order: EMOrder?, callback: IEMPayCallback?) {
        CheckOrderTask.create(order, callback).run()
    }

    /**
     * Nullable parameters let EMPaySdk pass its Long values straight through. Results map one to
     * one: a failure goes to onError and a success to onSuccess.
     */
    fun cancelRenewal(
        renewalId: Long?,
        time: Long?,
        callback: IEMCommonCallback<EMRenewal>?
    ) {
        OrderApi.cancelRenewal(renewalId, time, object : IEMApiCallback<EMRenewal> {
            override fun onApiFail(code: Int, msg: String?) {
                callback?.onError(code, msg)
            }

            override fun onApiSuccess(data: EMRenewal?) {
                callback?.onSuccess(data)
            }
        })
    }

}
