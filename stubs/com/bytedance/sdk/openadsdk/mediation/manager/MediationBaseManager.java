package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's mediation manager of a loaded ad: reports the shown ad's eCPM, its
 * slot and, as custom data, the extra objects the request carried (so "gromoreExtra" comes back).
 */
public class MediationBaseManager {
    static final String ECPM = "100";

    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(AdSlot slot) {
        Map<String, Object> customData = new HashMap<>();
        if (slot.mediationAdSlot != null) customData.putAll(slot.mediationAdSlot.extraObjects);
        showEcpm = new MediationAdEcpmInfo(slot.codeId, ECPM, customData);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
