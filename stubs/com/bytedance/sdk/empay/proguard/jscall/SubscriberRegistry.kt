package com.bytedance.sdk.empay.proguard.jscall

import android.webkit.WebView
import com.bytedance.sdk.bridge.f
import com.bytedance.sdk.empay.proguard.annotation.BridgeAnnotations
import com.bytedance.sdk.empay.proguard.subscription.BridgeSubscriber
import com.bytedance.sdk.empay.proguard.subscription.SubscriberHolder
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Stand-in for the TTCJPay SDK's registry of JS-bridge modules: per WebView, the bridge methods of
 * the modules registered on it (by bridge name) and the modules themselves, and the event
 * privileges.
 */
object SubscriberRegistry {
    private val methodMaps = WeakHashMap<WebView, MutableMap<String, BridgeSubscriber>>()
    @JvmField
    val eventPrivileges = HashMap<String, f>()
    @JvmField
    val webViewSubscribers = HashMap<WeakReference<WebView>, MutableList<SubscriberHolder>>()

    @JvmStatic
    fun getMethodMap(webView: WebView, create: Boolean): MutableMap<String, BridgeSubscriber>? =
        methodMaps[webView] ?: if (create) HashMap<String, BridgeSubscriber>().also { methodMaps[webView] = it } else null

    @JvmStatic
    fun registerModuleMethods(webView: WebView, module: Any, sticky: Boolean) {
        val methods = getMethodMap(webView, true) ?: return
        BridgeAnnotations.getModuleInfo(module.javaClass)?.a()?.forEach {
            methods[it.b] = BridgeSubscriber(module, f(it.method, it.b, it.access, "ASYNC", null), sticky)
        }
        webViewSubscribers.getOrPut(WeakReference(webView)) { ArrayList() }.add(SubscriberHolder(module, sticky))
    }

    @JvmStatic
    fun cleanUp() {
        webViewSubscribers.keys.removeAll { it.get() == null }
    }
}
