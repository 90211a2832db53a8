/*
 * Handles the trade_create_by_token response for a TradeCreatePresenter. It passes the result or
 * error message to rootView with forceUpdate false, then records the duration since
 * presenter.tokenStartTime through recordCreateDuration and recordCreateByTokenDuration, flagged
 * as by-token and tagged with token. tokenStartTime is reset to 0 on both paths.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.CJPayTrackReport
import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean

class TradeCreateByTokenCallback(val presenter: TradeCreatePresenter,val token:String):h<CounterResponseBean?>{
    override fun a(response: CounterResponseBean?) {
        val counterResponseBean = response as CounterResponseBean?
        CJPayTrackReport.SINGLE_INSTANCE.recordSection(CJPayTrackReport.CounterType.START_INTEGRATED_COUNTER.label, "trade_create_by_token解析耗时")
        presenter.rootView?.e(counterResponseBean,false)
        val duration = System.currentTimeMillis()-presenter.tokenStartTime
        presenter.recordCreateDuration(duration,true,true)
        presenter.recordCreateByTokenDuration(duration, true, true,token)
        presenter.tokenStartTime = 0
    }

    override fun a(code: String?, msg: String?) {
        presenter.rootView?.a(msg,false)
        val duration = System.currentTimeMillis()-presenter.tokenStartTime
        presenter.recordCreateDuration(duration,false,true)
        presenter.recordCreateByTokenDuration(duration, false, true,token)
        presenter.tokenStartTime = 0
    }
}
