/*
 * Presenter pairing AuthorizeRequest as model with BindCallback as view; both bind callbacks read
 * its rootView.
 */
package com.bytedance.sdk.empay.proguard.bind

import com.bytedance.sdk.empay.proguard.authorize.AuthorizeRequest
import com.bytedance.sdk.empay.proguard.bind2.BindCallback
import com.bytedance.sdk.empay.proguard.mvp.BasePresenter

class BindPresenter : BasePresenter<AuthorizeRequest, BindCallback>() {
}
