/*
 * Holds the query start time that TradeQueryCallback reads and resets, and reports query durations
 * under wallet_rd_trade_query_time.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.integrated.counter.d
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.model.IntegratedCounterModel
import com.bytedance.sdk.empay.proguard.mvp.BasePresenter
import org.json.JSONObject

class TradeQueryPresenter: BasePresenter<IntegratedCounterModel, d>() {
	var startTime: Long = 0L

	fun reportQueryTime(time: Long,isSuccess:Boolean) {
		try {
			val params = JSONObject()
			// Success is sent as "0" and failure as "1"; any exception is swallowed.
			params.put("is_success",if(isSuccess)"0" else "1")
			params.put("time",time)
			CashierHelper.reportLogParams("wallet_rd_trade_query_time",params)
		}catch (e: Exception){

		}
	}
}
