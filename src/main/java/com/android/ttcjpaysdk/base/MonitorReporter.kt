/*
 * Sets up the SDK monitor once, when the object is first used, and then forwards events to it. The
 * init block runs only if a host context is available. It registers the settings and report URLs
 * under one id and starts the monitor with device, host, channel and version fields as common
 * parameters. reportEvent looks the monitor up by that same id, so both places must use the same
 * value. Any failure in either place is swallowed.
 */
package com.android.ttcjpaysdk.base

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import org.json.JSONObject

object MonitorReporter {

    init {
        try {
            val context = HostConfig.context
            if (context != null) {
                val bid = "YOUR_MONITOR_AID"
                val configUrls = listOf("https://mon.monitor.example/monitor/appmonitor/v2/settings")
                SDKMonitorUtils.setConfigUrl(bid, configUrls)
                val reportUrls = listOf("https://mon.monitor.example/monitor/collect/")
                SDKMonitorUtils.setDefaultReportUrl(bid, reportUrls)
                val commonParams = JSONObject()
                commonParams.put("device_id", HostConfig.deviceId)
                commonParams.put("host_aid", HostConfig.hostAid)
                // A missing channel is sent as unknown rather than null.
                commonParams.put("channel", HostConfig.channel ?: "unknown")
                commonParams.put("sdk_version", DisplayUtils.getSdkVersion())
                commonParams.put("app_version", DisplayUtils.getAppVersion(HostConfig.context))
                commonParams.put("update_version_code", HostConfig.updateVersionCode)
                SDKMonitorUtils.initMonitor(context, bid, commonParams, object : SDKMonitor.IGetExtendParams {})
            }
        } catch (t: Throwable) {
        }
    }

    @JvmStatic
    fun reportEvent(serviceName: String, logJson: JSONObject?, metricJson: JSONObject?, extraJson: JSONObject?) {
        try {
            SDKMonitorUtils.getInstance("YOUR_MONITOR_AID").monitorEvent(serviceName, logJson, metricJson, extraJson)
        } catch (t: Throwable) {
        }
    }
}
