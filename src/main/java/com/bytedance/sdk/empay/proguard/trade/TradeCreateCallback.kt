/*
 * Handles the aggregated trade_create response for a TradeCreatePresenter, forwarding the result
 * or error message to rootView with the forceUpdate flag given at construction. Both paths then
 * compute the duration since presenter.startTime and record it as not by-token, through
 * recordCreateDuration and through the two-argument recordCreateByTokenDuration. They then reset
 * startTime to 0.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.CJPayTrackReport
import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean

 class TradeCreateCallback(val presenter: TradeCreatePresenter,
                           val forceUpdate: Boolean):h<CounterResponseBean?>{
     override fun a(response: CounterResponseBean?) {
         val counterResponseBean = response as CounterResponseBean?
         CJPayTrackReport.SINGLE_INSTANCE.recordSection(CJPayTrackReport.CounterType.START_INTEGRATED_COUNTER.label, "聚合trade_create解析耗时")
         presenter.rootView?.e(counterResponseBean,forceUpdate)
         val duration = System.currentTimeMillis()-presenter.startTime
         presenter.recordCreateDuration(duration,true,false)
         presenter.recordCreateByTokenDuration(duration,true)
         presenter.startTime = 0
     }

     override fun a(apiCode: String?, msg: String?) {
         presenter.rootView?.a(msg,forceUpdate)
         val duration = System.currentTimeMillis()-presenter.startTime
         presenter.recordCreateDuration(duration,false,false)
         presenter.recordCreateByTokenDuration(duration,false)
         presenter.startTime = 0
     }
 }
