/*
 * Forwards a trade-query result to TradeQueryPresenter's rootView through two a overloads, passing
 * the bean on success and the message on failure. It then reports the time elapsed since
 * presenter.startTime and resets it to 0.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.network.h
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean

class TradeQueryCallback(val presenter: TradeQueryPresenter):h<TradeQueryBean?>{
   override fun a(obj: TradeQueryBean?) {
       val tradeQueryBean = obj as TradeQueryBean?
       presenter.rootView?.a(tradeQueryBean)
       presenter.reportQueryTime(System.currentTimeMillis()-presenter.startTime,true)
       presenter.startTime =0
   }

   override fun a(apiCode: String?, msg: String?) {
       presenter.rootView?.a(msg)
       presenter.reportQueryTime(System.currentTimeMillis()-presenter.startTime,false)
       presenter.startTime =0
   }
}
