package com.bytedance.sdk.dp;

import android.content.Context;

/** Stand-in for the short-video SDK's start options. */
public class DPSdkConfig {
    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder disableABTest(boolean disable) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            return this;
        }

        public Builder privacyController(IDPPrivacyController controller) {
            return this;
        }

        /**
         * This build keeps none of the builder's settings, while the SDK's config carries them.
         */
        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }

    public static class LuckConfig {
        public LuckConfig application(Context application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }
}
