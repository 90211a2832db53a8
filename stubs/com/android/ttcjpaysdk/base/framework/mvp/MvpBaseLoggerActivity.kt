package com.android.ttcjpaysdk.base.framework.mvp

import android.os.Bundle
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.bytedance.sdk.empay.proguard.mvp.BaseModel
import com.bytedance.sdk.empay.proguard.mvp.BasePresenter
import java.lang.reflect.ParameterizedType

/**
 * Stand-in for the TTCJPay SDK's MVP activity with a logger: it shows the layout, makes the
 * presenter P (with the model from [createModel] and this activity as its view) and the tracker L
 * named by the subclass's type arguments, then calls [initData].
 */
abstract class MvpBaseLoggerActivity<P : BasePresenter<*, *>, L> : BaseActivity() {
    @JvmField
    var presenter: P? = null
    @JvmField
    var tracker: L? = null

    abstract fun createModel(): BaseModel

    abstract fun getLayoutId(): Int

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        presenter = (types[0] as Class<P>).newInstance().also { it.attach(createModel(), this) }
        tracker = (types[1] as Class<L>).newInstance()
        initData()
    }

    /** Drops the requests still running. */
    open fun onCancel() {
        presenter?.model?.cancelRequests()
    }

    override fun onDestroy() {
        onCancel()
        super.onDestroy()
    }
}
