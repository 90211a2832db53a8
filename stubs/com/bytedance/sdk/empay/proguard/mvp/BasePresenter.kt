package com.bytedance.sdk.empay.proguard.mvp

/**
 * Stand-in for the TTCJPay SDK's MVP presenter base: its model M and its view V (rootView).
 */
open class BasePresenter<M : BaseModel, V> {
    @JvmField
    var model: M? = null
    @JvmField
    var rootView: V? = null

    @Suppress("UNCHECKED_CAST")
    fun attach(model: BaseModel?, rootView: Any?) {
        this.model = model as M?
        this.rootView = rootView as V?
    }
}
