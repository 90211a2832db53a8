/*
 * Routes WeChat open-SDK intents and pay responses, received by the host's WeChat callback
 * activity, into the TTCJPay WeChat payment object.
 */
package com.alralin.empay

import android.content.Intent
import com.android.ttcjpaysdk.base.wxpay.b
import com.android.ttcjpaysdk.base.wxpay.c
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 把微信的 Intent 与支付回调转交给 TTCJPay 的微信支付
 */
object EMWXHandler {

    fun handleIntent(intent: Intent?, wxapi: IWXAPIEventHandler) {
        // Returns quietly when the intent is null or when the a_4 value is not of type c.
        intent ?: return
        val payment = b.b().a_4
        val wxPay = payment as? c ?: return
        wxPay.f?.handleIntent(intent, wxapi)
    }

    fun handleResp(resp: BaseResp?): Boolean {
        resp ?: return false
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return false
        val payResp = resp as? PayResp ?: return false
        // The pending payment is looked up by the response's prepayId, and an unknown id returns
        // false.
        val payment1 = b.b().b[payResp.prepayId] ?: return false
        payment1.a(payResp.errCode.toString())
        // The error code is forwarded either way, but true comes back only when the matched object
        // is a c.
        return payment1 is c
    }

}
