package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

/** Stand-in for the short-drama SDK's feed callbacks; the app overrides the ones it needs. */
public abstract class IDJXDrawListener {
    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }
}
