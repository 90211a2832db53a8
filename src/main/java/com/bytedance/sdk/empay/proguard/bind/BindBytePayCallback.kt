/*
 * Routes a byte-pay bind response to the presenter's view. A bean goes to showBytePay, an error
 * code and message go to openAuthorizeUrl, and a null rootView drops the result.
 */
package com.bytedance.sdk.empay.proguard.bind

import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean

class BindBytePayCallback(val bindPresenter: BindPresenter) : h<CJPayBindBytePayBean> {

    override fun a(t: CJPayBindBytePayBean) {
        bindPresenter.rootView?.showBytePay(t)
    }

    override fun a(errorCode: String, message: String) {
        bindPresenter.rootView?.openAuthorizeUrl(errorCode, message)
    }
}
