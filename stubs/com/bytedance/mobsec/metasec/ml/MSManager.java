package com.bytedance.mobsec.metasec.ml;

import android.util.Log;

/**
 * Stand-in for ByteDance's MetaSec risk SDK (not served): reports go to the log.
 */
public class MSManager {
    public final String appId;

    public MSManager(String appId) {
        this.appId = appId;
    }

    public void report(String scene) {
        Log.i("MetaSec", appId + " " + scene);
    }
}
