/*
 * Keeps each WebView's bridge method table in step with module objects. registerModule adds a
 * module's methods, unregisterModule removes them and drops that WebView's subscriptions, and
 * registerEventPrivilege stores an event's privilege. All of this state lives in
 * SubscriberRegistry, which this object reads and changes.
 */
package com.bytedance.sdk.empay.proguard.jscall

import android.webkit.WebView
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.api.BridgeService
import com.bytedance.sdk.bridge.e
import com.bytedance.sdk.bridge.f
import com.bytedance.sdk.empay.proguard.annotation.BridgeAnnotations
import com.bytedance.sdk.empay.proguard.message.BridgeMessageHub

object BridgeRegistry {
    /**
     * Being a JvmField on an object, this is exposed to Java as a static field, resolved once when
     * the object initializes.
     */
    @JvmField
    val bridgeService = ServiceManager.get(BridgeService::class.java)

    fun registerModule(bridgeModule : Any , webView: WebView){
        // The table is fetched with true here, whereas unregisterModule passes false and skips all
        // cleanup when the result is null.
        SubscriberRegistry.getMethodMap(webView, true)
        SubscriberRegistry.registerModuleMethods(webView, bridgeModule, true)

        BridgeMessageHub.messageQueue.size
    }

    /**
     * Put replaces any privilege stored earlier for the same event.
     */
    fun registerEventPrivilege(event: String, privilege: String) {
        SubscriberRegistry.eventPrivileges.put(event, f(null, event,
                privilege, "ASYNC",
                null))
    }

    fun unregisterModule(bridgeModule : Any , webView: WebView){
        val message = " unregister " + bridgeModule.javaClass.simpleName
        // 调试模式下输出日志
        if (e.d?.a() == true) {
            com.android.tools.r8.a.J0("JsBridgeRegistry", " - ", message, "bridge")
        }
        val methodMap = SubscriberRegistry.getMethodMap(webView, false)
        if (methodMap != null) {
            val moduleInfo = BridgeAnnotations.getModuleInfo(bridgeModule.javaClass)
            if (moduleInfo != null) {
                for (methodInfo in moduleInfo.a()) {
                    val methodName = methodInfo.b
                    // Entries are removed by method name, so a same-named method from another
                    // module on this WebView is removed too.
                    methodMap.remove(methodName)
                    val detail = "unregister  $webView -- $methodName"
                    if (e.d?.a() == true) {
                        com.android.tools.r8.a.J0("JsBridgeRegistry", " - ", detail, "bridge")
                    }
                }
            }
            // 移除属于该 WebView 或其 WebView 已被回收的订阅
            val iterator = SubscriberRegistry.webViewSubscribers.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val owner = entry.key.get()
                // Entries for other live WebViews are kept. Entries whose WebView was collected
                // (null referent) are removed along with this WebView's.
                if (owner != null && owner != webView) {
                    continue
                }
                for (subscriber in entry.value) {
                    val bridgeCallback = subscriber.subscriber as? com.bytedance.sdk.bridge.a
                }
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove()
            }
            SubscriberRegistry.cleanUp()
        }
    }

}
