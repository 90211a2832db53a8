/*
 * Routes an authorize-info response to the presenter's view. A bean goes to showAuthorize, an
 * error code and message go to onBindFailed, and a null rootView drops the result.
 */
package com.bytedance.sdk.empay.proguard.bind

import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean

class BindAuthorizeCallback(val bindPresenter: BindPresenter) : h<CJPayBindAuthorizeBean> {

    override fun a(t: CJPayBindAuthorizeBean) {
        bindPresenter.rootView?.showAuthorize(t)
    }

    override fun a(errorCode: String, message: String) {
        bindPresenter.rootView?.onBindFailed(errorCode, message)
    }
}
