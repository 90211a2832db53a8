/*
 * Runs one JavaScript bridge call as a Runnable. It finds a subscriber for the bridge name, using
 * the web view or default target and the lifecycle, then checks the incoming params against the
 * method's parameter infos. It then invokes the method and sends a BridgeResult back through the
 * JsBridgeSpec. Each failure path sends an error result and reports an APM event
 * "component_bridge_sdk_monitor" before returning. That event carries the page URL, the activity's
 * package name and the milliseconds elapsed since startTime. Only SYNC methods have their return
 * value sent here, and a successful sync call can also report its timing when config turns that
 * on.
 */
package com.bytedance.sdk.empay.proguard.jscall

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.BridgeHandler
import com.bytedance.sdk.bridge.BridgeManager
import com.bytedance.sdk.bridge.f
import com.bytedance.sdk.bridge.js.spec.JsBridgeSpec
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import com.bytedance.sdk.empay.proguard.subscription.BridgeSubscriber
import com.bytedance.services.apm.api.IApmAgent
import org.json.JSONObject

/**
 * js_call
 */
class JsCallTask(
    val bridgeName: String,
    val jsCallback: JsBridgeSpec,
    val lifecycle: Lifecycle,
    val params: JSONObject,
    val startTime: Long, // 开始计时
) : Runnable {
    override fun run() {
        // The web view, when present, is used as the lookup target ahead of the default target.
        val defaultTarget: Any? = jsCallback.getWebView() ?: jsCallback.getDefaultTarget()
        val bridgeSubscriber: BridgeSubscriber? =
            JsBridgeRegistry.findSubscriber(bridgeName, defaultTarget, lifecycle)
        // URL and activity are read once before branching so every failure report can reuse them;
        // either may be null, and then its category key is left out.
        val nowErrorUrl: String? =  jsCallback.getWebView()?.getUrl() ?: jsCallback.getUrl()
        val nowErrorActivity: Activity? = jsCallback.getActivity()

        if (bridgeSubscriber == null) {
            jsCallback.sendResult(
                BridgeResult.createMethodNotFoundResult()
            )
            // 上报
            val categories = JSONObject()
            if (nowErrorUrl != null) {
                categories.put("error_url", "webPageUrl =  ${nowErrorUrl}")
            }
            if (nowErrorActivity != null) {
                categories.put("error_activity", "activity = ${nowErrorActivity.packageName}")
            }
            categories.put("error_msg", "js call error with method not found, bridgeName =  ${bridgeName}")

            val metric = JSONObject()
            // Elapsed time since the caller-supplied startTime, e.g. startTime 1000 and now 1250
            // gives 250.
            metric.put("js_call_not_found_time_cost_time_cost", System.currentTimeMillis() - startTime)

            val dimens = JSONObject()
            // This branch tags dimension jsCall with 2; the param-check, null-result and success
            // branches use 5, 4 and 0.
            dimens.put("jsCall", 2)
            // getService may return null, and then the safe call skips reporting without failing
            // the call.
            val iApmAgent = ServiceManager.getService(IApmAgent::class.java)
            iApmAgent?.monitorEvent(
                "component_bridge_sdk_monitor", dimens, metric, categories
            )
            val bridgeConf = BridgeManager.bridgeConf
            if (bridgeConf?.isLogEnabled == true) {
                Log.d("bridge", "JsBridgeRegistry - Bridge method not exist.")
            }
            return
        }

        val bridgeMethod: f = bridgeSubscriber.birdgeMethodinfo
        val paramInfos = bridgeMethod.paramInfos
        // A non-null result means the params failed the check and is sent as-is; null lets
        // invocation go ahead.
        val bridgeCheckResult: BridgeResult? = BridgeHandler.checkParams(params, paramInfos)
        if(bridgeCheckResult != null) {
            jsCallback.sendResult(bridgeCheckResult)
            // 上报
            val categories = JSONObject()
            if (nowErrorUrl != null) {
                categories.put("error_url", "webPageUrl =  ${nowErrorUrl}")
            }
            if (nowErrorActivity != null) {
                categories.put("error_activity", "activity = ${nowErrorActivity.packageName}")
            }
            categories.put("error_msg", "js call error with no params, bridgeName =  ${bridgeName}")

            val metric = JSONObject()
            metric.put("js_call_no_params_time_cost", System.currentTimeMillis() - startTime)

            val dimens = JSONObject()
            dimens.put("jsCall", 5)
            val iApmAgent = ServiceManager.getService(IApmAgent::class.java)
            iApmAgent?.monitorEvent(
                "component_bridge_sdk_monitor", dimens, metric, categories
            )
            return
        }
        // Invocation happens for every call type, but only SYNC results are handled below; for
        // other call types run sends nothing after this point.
        val result = BridgeHandler.invoke(bridgeSubscriber, params, jsCallback)
        if(bridgeMethod.callType == "SYNC") {
            // A null sync result still gets a reply, so the JS side receives an error result
            // instead of nothing.
            if(result == null) {
                jsCallback.sendResult(
                    BridgeResult.createErrorResult(
                        "js call error with result null"
                    )
                )

                // 上报
                val categories = JSONObject()
                if (nowErrorUrl != null) {
                    categories.put("error_url", "webPageUrl =  ${nowErrorUrl}")
                }
                if (nowErrorActivity != null) {
                    categories.put("error_activity", "activity = ${nowErrorActivity.packageName}")
                }
                categories.put("error_msg", "js call error with null, bridgeName =  ${bridgeName}")

                val metric = JSONObject()
                metric.put("js_call_null_time_cost", System.currentTimeMillis() - startTime)

                val dimens = JSONObject()
                dimens.put("jsCall", 4)
                val iApmAgent = ServiceManager.getService(IApmAgent::class.java)
                iApmAgent?.monitorEvent(
                    "component_bridge_sdk_monitor", dimens, metric, categories
                )
                return
            } else {
                jsCallback.sendResult(result)
                // Success timing is off unless the config returns true; a null answer counts as
                // false.
                val isSuccessCostEnable: Boolean = BridgeManager.bridgeConf.jsCallSuccessCostEnable() ?: false
                if (isSuccessCostEnable) {
                    // 上报成功且耗时
                    val categories = JSONObject()
                    val metric = JSONObject()
                    // The metric key embeds the bridge name, so each bridge gets its own timing
                    // key, e.g. "pay_js_call_success_time_cost" for bridgeName "pay".
                    metric.put ("${bridgeName}_js_call_success_time_cost", System.currentTimeMillis() - startTime)
                    val dimens = JSONObject()
                    dimens.put("jsCall", 0)
                    val iApmAgent = ServiceManager.getService(IApmAgent::class.java)
                    iApmAgent?.monitorEvent(
                        "component_bridge_sdk_monitor_success", dimens, metric, categories
                    )
                }
            }
        }
    }
}
