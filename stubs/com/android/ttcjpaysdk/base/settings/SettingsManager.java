package com.android.ttcjpaysdk.base.settings;

/**
 * Stand-in for the TTCJPay SDK's settings (served by its settings server, not here): no setting is
 * set, so every value is null and the callers keep their defaults.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public String getSettingValue(String key) {
        return null;
    }
}
