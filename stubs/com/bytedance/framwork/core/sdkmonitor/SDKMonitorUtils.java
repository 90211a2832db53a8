package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance's SDK monitor setup (not served here): one monitor per SDK id. Nothing
 * is uploaded, so the config and report URLs are not used.
 */
public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> MONITORS = new HashMap<>();

    public static void setConfigUrl(String bid, List<String> urls) {
    }

    public static void setDefaultReportUrl(String bid, List<String> urls) {
    }

    public static synchronized void initMonitor(Context context, String bid, JSONObject commonParams,
                                                SDKMonitor.IGetExtendParams extendParams) {
        MONITORS.put(bid, new SDKMonitor(bid));
    }

    public static synchronized SDKMonitor getInstance(String bid) {
        SDKMonitor monitor = MONITORS.get(bid);
        return monitor != null ? monitor : new SDKMonitor(bid);
    }
}
