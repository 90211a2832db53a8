package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.AdSlot;

/** Stand-in for the ad SDK's mediation manager of a feed ad; its ads are express (template) ads. */
public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(AdSlot slot) {
        super(slot);
    }

    public boolean isExpress() {
        return true;
    }
}
