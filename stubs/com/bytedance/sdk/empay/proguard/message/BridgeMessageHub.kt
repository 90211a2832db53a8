package com.bytedance.sdk.empay.proguard.message

import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Stand-in for the TTCJPay SDK's queue of JS-bridge messages waiting for a page.
 */
object BridgeMessageHub {
    @JvmField
    val messageQueue = ConcurrentLinkedQueue<JSONObject>()
}
