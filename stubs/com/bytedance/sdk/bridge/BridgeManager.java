package com.bytedance.sdk.bridge;

/**
 * Stand-in for ByteDance's JS-bridge manager: its configuration (no success timing, no logs).
 */
public final class BridgeManager {
    public static final Conf bridgeConf = new Conf();

    public static final class Conf {
        public boolean isLogEnabled;
        public Boolean successCostEnable;

        public Boolean jsCallSuccessCostEnable() {
            return successCostEnable;
        }
    }
}
