package com.bytedance.sdk.empay.proguard.reporter

import com.android.ttcjpaysdk.base.Tracker
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's event reporter: the base of page trackers (MvpBaseLoggerActivity's
 * logger) and, as [instance], the reporter of business events (event_code, params) to the tracker.
 */
interface EventReporter {
    fun report(event: JSONObject) {
        Tracker.getInstance().onEvent("wallet_rd_business_event", event)
    }

    companion object {
        @JvmField
        val instance = object : EventReporter {}
    }
}
