package com.bytedance.mobsec.metasec.ml;

/**
 * Stand-in for ByteDance's MetaSec risk SDK entry (not served): one manager per app id.
 */
public final class MSManagerUtils {
    public static MSManager get(String appId) {
        return appId == null ? null : new MSManager(appId);
    }
}
