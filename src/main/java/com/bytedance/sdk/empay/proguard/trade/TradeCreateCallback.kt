package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.f
import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean

 /**
  * Times the plain trade_create from startTime. Both duration records get false as the third
  * argument, and startTime is zeroed afterwards.
  */
 class TradeCreateCallback(val presenter: TradeCreatePresenter,
                           val forceUpdate: Boolean):h{
     override fun a(response: Any?) {
         val counterResponseBean = response as CounterResponseBean?
         f.a(f.c.a(), f.c.START_INTEGRATED_COUNTER.a, "聚合trade_create解析耗时", null, 4)
         // forceUpdate is passed through unchanged, on success and on failure.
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
