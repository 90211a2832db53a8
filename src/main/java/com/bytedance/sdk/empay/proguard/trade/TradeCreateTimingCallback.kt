/*
 * Timing hook whose a() records the aggregated trade_create interface-time section in the track
 * report; b() does nothing.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.CJPayTrackReport
import com.android.ttcjpaysdk.base.network.i

class TradeCreateTimingCallback(): i{
    override fun a() {
        CJPayTrackReport.SINGLE_INSTANCE.recordSection(CJPayTrackReport.CounterType.START_INTEGRATED_COUNTER.label, "聚合trade_create接口耗时")

    }

    override fun b() {

    }
}
