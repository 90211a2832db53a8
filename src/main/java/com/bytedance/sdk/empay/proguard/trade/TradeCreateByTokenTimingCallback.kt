/*
 * Timing hook whose a() records the trade_create_by_token interface-time section in the
 * integrated-counter track report; b() does nothing.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.CJPayTrackReport
import com.android.ttcjpaysdk.base.network.i

class TradeCreateByTokenTimingCallback(): i{
    override fun a() {
        CJPayTrackReport.SINGLE_INSTANCE.recordSection(CJPayTrackReport.CounterType.START_INTEGRATED_COUNTER.label, "trade_create_by_token接口耗时")
    }

    override fun b() {

    }
}
