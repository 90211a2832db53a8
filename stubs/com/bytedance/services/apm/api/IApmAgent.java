package com.bytedance.services.apm.api;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance's APM agent interface.
 */
public interface IApmAgent {
    void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra);
}
