package com.bytedance.sdk.djx;

/** Stand-in for the short-drama SDK's start options. */
public class DJXSdkConfig {
    public IDJXPrivacyController privacyController;

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public static class Builder {
        /**
         * Argument ignored here; the SDK's builder keeps it.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
