package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.f
import com.android.ttcjpaysdk.base.network.i

class TradeCreateByTokenTimingCallback(): i{
    /**
     * Only a() logs the by-token interface time. b() is empty.
     */
    override fun a() {
        f.a(f.c.a(), f.c.START_INTEGRATED_COUNTER.a,"trade_create_by_token接口耗时", null, 4)
    }

    override fun b() {

    }
}
