package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.f
import com.android.ttcjpaysdk.base.network.i

class TradeCreateTimingCallback(): i{
    /**
     * Only a() logs the interface time. b() does nothing.
     */
    override fun a() {
        f.a(f.c.a(), f.c.START_INTEGRATED_COUNTER.a,"聚合trade_create接口耗时", null, 4)

    }

    override fun b() {

    }
}
