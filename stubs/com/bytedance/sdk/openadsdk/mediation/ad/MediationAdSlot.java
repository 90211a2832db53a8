package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's mediation options of a request; keeps the extra objects it is given. */
public class MediationAdSlot {
    public final Map<String, Object> extraObjects;

    MediationAdSlot(Map<String, Object> extraObjects) {
        this.extraObjects = extraObjects;
    }

    public static class Builder {
        private final Map<String, Object> extraObjects = new HashMap<>();

        /**
         * The muting, volume and bid-notify settings are dropped here; the SDK's builder keeps
         * them for the request.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extraObjects.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(extraObjects);
        }
    }
}
