package com.bytedance.sdk.empay.proguard.data

import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItemInfo

/**
 * Stand-in for the TTCJPay SDK's counter data holder: the host config, the chosen pay type and the
 * trade-confirm response of the counter.
 */
object CounterDataHolder {
    @JvmField
    var hostConfig: HostConfig = HostConfig.instance
    @JvmField
    var payTypeItemInfo = PayTypeItemInfo()
    @JvmField
    var counterTradeConfirmResponse: CounterTradeConfirmResponseBean? = null

    @JvmStatic
    fun getPayTypeItemInfo(): PayTypeItemInfo = payTypeItemInfo
}
