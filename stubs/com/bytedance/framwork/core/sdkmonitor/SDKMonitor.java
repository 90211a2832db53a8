package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance's SDK monitor (not served here): events of one monitored SDK go to the
 * log; nothing is uploaded.
 */
public class SDKMonitor {
    final String bid;

    SDKMonitor(String bid) {
        this.bid = bid;
    }

    public void monitorEvent(String serviceName, JSONObject log, JSONObject metric, JSONObject extra) {
        Log.i("SDKMonitor", bid + " " + serviceName + " " + log + " " + metric + " " + extra);
    }

    /** Extra params the host adds to each report; none by default. */
    public interface IGetExtendParams {
    }
}
