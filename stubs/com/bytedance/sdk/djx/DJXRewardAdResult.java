package com.bytedance.sdk.djx;

import java.util.Map;

/** Stand-in for the short-drama SDK's outcome of an unlock ad that the app showed. */
public class DJXRewardAdResult {
    public final boolean verified;
    public final Map<String, Object> extra;

    public DJXRewardAdResult(boolean verified, Map<String, Object> extra) {
        this.verified = verified;
        this.extra = extra;
    }
}
