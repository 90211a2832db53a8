/*
 * Keeps a shown ad's slot id, eCPM text and custom data, all set once by the constructor.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

/** Stand-in for the ad SDK's eCPM report of a shown ad. */
public class MediationAdEcpmInfo {
    private final String slotId;
    private final String ecpm;
    private final Map<String, Object> customData;

    public MediationAdEcpmInfo(String slotId, String ecpm, Map<String, Object> customData) {
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.customData = customData;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
