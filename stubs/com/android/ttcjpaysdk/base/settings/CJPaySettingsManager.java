package com.android.ttcjpaysdk.base.settings;

import com.android.ttcjpaysdk.base.settings.bean.CJPayMigrateToLynxSchemas;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's settings (served by its settings server, not here): no setting
 * is set, so the cashier and loading settings keep their defaults, there is no custom host, and
 * every value is read through SettingsManager.
 */
public final class CJPaySettingsManager {
    private static final CJPaySettingsManager INSTANCE = new CJPaySettingsManager();

    /** Parsed "migrate_h5_page_to_lynx" setting, cached by its callers. */
    public static CJPayMigrateToLynxSchemas migrateToLynxSchemas;

    private final CashierSettings cashierSettings = new CashierSettings();

    public static CJPaySettingsManager getInstance() {
        return INSTANCE;
    }

    public CashierSettings getCashierSettings() {
        return cashierSettings;
    }

    public CashierSettings getLoadingConfig() {
        return cashierSettings;
    }

    public CashierSettings getNewLoadingConfig() {
        return cashierSettings;
    }

    public CashierSettings k() {
        return cashierSettings;
    }

    public String getCustomHost() {
        return null;
    }

    public String getSettingsValue(String key) {
        return SettingsManager.getInstance().getSettingValue(key);
    }

    public JSONObject getSettingsJson() {
        return new JSONObject();
    }

    public static class CashierSettings {
        public boolean show_new_loading;
        public String cashier_title = "";
        /** Seconds; null takes the caller's default, 0 turns the timeout off. */
        public Integer loading_time_out;
    }
}
