package com.bytedance.sdk.empay.proguard.jscall

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.bytedance.sdk.empay.proguard.subscription.BridgeSubscriber

/**
 * Stand-in for the TTCJPay SDK's lookup of a JS call's subscriber: the method registered under the
 * bridge name on the target WebView.
 */
object JsBridgeRegistry {
    @JvmStatic
    fun findSubscriber(bridgeName: String, target: Any?, lifecycle: Lifecycle): BridgeSubscriber? =
        (target as? WebView)?.let { SubscriberRegistry.getMethodMap(it, false)?.get(bridgeName) }
}
