/*
 * Chooses and records the payment UI theme. getThemeConfig lazily builds one ThemeConfig from the
 * "new_cjpay_theme_info" setting, and the other methods consult it. isAllowedPath matches a URL's
 * path against the configured or built-in H5 path list. applyStatusBarStyle picks a boolean for
 * g.C from host settings, system night mode or the config. setActivityTheme applies a CJ_Pay style
 * and remembers which theme each activity class received. State lives in the instance from
 * getInstance plus the static whitelistPaths.
 */
package com.android.ttcjpaysdk.base.theme;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.ttcjpaysdk.base.HostConfig;
import com.android.ttcjpaysdk.base.settings.SettingsManager;
import com.bytedance.bdtracker.g;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeManager {
    /**
     * Built-in H5 paths allowed to take the theme. Matching is exact on the URI path, so
     * "/usercenter/cards/" with a trailing slash does not match "/usercenter/cards".
     */
    public static List<String> whitelistPaths = new ArrayList() {
        {
            add("/usercenter/paymng");
            add("/usercenter/member/info");
            add("/cardbind/personal/info");
            add("/usercenter/paymng/mobilepass");
            add("/usercenter/cards");

            add("/usercenter/cards/detail");
            add("/usercenter/help/walletFaq");
            add("/activity/protocol/usercenter/help/protocol");

            add("/activity/protocol/year");
            add("/activity/protocol/account");
            add("/activity/protocol/cancelAccount");
            add("/activity/protocol/privacy");
            add("/activity/protocol/psbc");
            add("/activity/protocol/quickpay");
            add("/activity/protocol/auth");
            add("/activity/protocol/CMB");
            add("/activity/protocol/hzAccount");
            add("/activity/protocol/sms");
            add("/cashdesk_withdraw");
            add("/cashdesk_withdraw/error");
            add("/cashdesk_withdraw/orderStatus");
            add("/cashdesk_withdraw/alipaybind");
            add("/cashdesk_withdraw/faq");
            add("/cashdesk_withdraw/recordList");
            add("/usercenter/balance/detail");
            add("/usercenter/balance/list");

            add("/usercenter/paymng/protocol");
            add("/cashdesk_withdraw/balance");
            add("/usercenter/bindphone/relationInfo");
            add("/usercenter/home");

            add("/usercenter/balance/list");
            add("/usercenter/balance/detail");
            add("/usercenter/member");

            add("/usercenter/cards");
            add("/usercenter/cards/detail");
            add("/usercenter/paymng");
            add("/finance_union_passport");
            add("/usercenter/bindphone/confirmIdentity");
            add("/cashdesk/balance_recharge");

            add("/withdraw/faq");
        }
    };
    /**
     * Maps an activity's class name to the theme string last applied by setActivityTheme; a later
     * call for the same class overwrites the entry.
     */
    public HashMap<String, String> activityThemes = new HashMap<>();
    public static ThemeManager instance = null;
    public ThemeConfig themeConfig = null;

    public static ThemeManager getInstance() {
        if (instance == null) {
            // The synchronized re-check stops two threads that both saw null from each creating
            // their own instance.
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the URL's path is in the config's supported list or in whitelistPaths. For
     * example, a URL with path /usercenter/cards and query id=1 parses to "/usercenter/cards",
     * which is in the whitelist, so it returns true. Unless is_support_multiple_h5_path supplied a
     * list, h5PathsSupported is the whitelist itself, so both checks read the same list.
     */
    public static boolean isAllowedPath(String url) {
        String path = Uri.parse(url).getPath();
        if (getInstance().getThemeConfig() != null && getInstance().getThemeConfig().h5PathsSupported != null) {
            if (getInstance().getThemeConfig().h5PathsSupported.contains(path)) {
                return true;
            } else {
                return whitelistPaths.contains(path);
            }
        } else {
            // A null config, left after a failed parse, falls back to the whitelist alone.
            return whitelistPaths.contains(path);
        }
    }

    /**
     * Chooses the boolean for g.C in priority order. If needThemeStyle is false, it passes true;
     * otherwise a non-empty HostConfig.themeMode decides, then system night mode when
     * followSystemNightMode is set, and finally the config's themeType. "dark" and night mode give
     * false, and the other handled outcomes give true.
     */
    public void applyStatusBarStyle(Activity activity, View statusBarHolder, boolean needThemeStyle) {
        if (needThemeStyle) {
            String tempThemeType = HostConfig.themeMode;
            // A non-empty themeMode other than "light" or "dark", for example "lark", makes no g.C
            // call at all in this method.
            if (!TextUtils.isEmpty(tempThemeType)) {
                if ("light".equals(tempThemeType)) {
                    g.C(activity, statusBarHolder, true);
                } else if ("dark".equals(tempThemeType)) {
                    g.C(activity, statusBarHolder, false);
                }
            } else {
                if (HostConfig.followSystemNightMode) {
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                        g.C(activity, statusBarHolder, false);
                    } else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                        g.C(activity, statusBarHolder, true);
                    } else {
                        // Any night mode other than MODE_NIGHT_YES, such as follow-system or
                        // unspecified, is handled like MODE_NIGHT_NO.
                        g.C(activity, statusBarHolder, true);
                    }
                } else {
                    // getThemeConfig returns null after a parse failure, hence the check. A
                    // missing theme_type key gives an empty string from optString, which reaches
                    // the final else and passes true.
                    ThemeConfig config = getThemeConfig();
                    if (config != null) {
                        String tempThemeType2 = config.themeType;
                        if ("light".equals(tempThemeType2)) {
                            g.C(activity, statusBarHolder, true);
                        } else if ("dark".equals(tempThemeType2)) {
                            g.C(activity, statusBarHolder, false);
                        } else if ("lark".equals(tempThemeType2)) {
                            g.C(activity, statusBarHolder, true);
                        } else {
                            g.C(activity, statusBarHolder, true);
                        }
                    } else {
                        g.C(activity, statusBarHolder, true);
                    }

                }
            }
        } else {
            g.C(activity, statusBarHolder, true);
        }
        // In every branch, a non-null holder then gets its background color from a0, called with
        // the activity and the cj_pay_page_bg_color attribute.
        if (statusBarHolder != null) {
            statusBarHolder.setBackgroundColor(com.alipay.sdk.m.z.a.a0(activity, R.attr.cj_pay_page_bg_color));

        }

    }

    /**
     * Applies the Swipe or plain variant of the dark, lark or light style and records the name
     * chosen for the activity's class. themeType must be non-null, because a switch on a null
     * String throws NullPointerException; an unknown value such as "blue" falls through to light.
     * setTheme affects only views inflated afterwards, so call this before setContentView.
     */
    public final void setActivityTheme(Activity activity, String themeType, boolean isActivitySlide) {
        switch (themeType) {
            case "dark":
                if (isActivitySlide) {
                    activity.setTheme(R.style.CJ_Pay_Swipe_Theme_Dark);
                } else {
                    activity.setTheme(R.style.CJ_Pay_Theme_Dark);
                }
                activityThemes.put(activity.getClass().getName(), "dark");
                break;
            case "lark":
                if (isActivitySlide) {
                    activity.setTheme(R.style.CJ_Pay_Swipe_Theme_Lark);
                } else {
                    activity.setTheme(R.style.CJ_Pay_Theme_Lark);
                }
                activityThemes.put(activity.getClass().getName(), "lark");
                break;
            case "light":
            default:
                if (isActivitySlide) {
                    activity.setTheme(R.style.CJ_Pay_Swipe_Theme_Light);
                } else {
                    activity.setTheme(R.style.CJ_Pay_Theme_Light);
                }
                activityThemes.put(activity.getClass().getName(), "light");
                break;
        }
    }

    /**
     * Builds the config once and caches it. A null or empty setting yields a default ThemeConfig,
     * and a parsed setting fills one in. Any exception resets the field to null, so the next call
     * parses again.
     */
    public ThemeConfig getThemeConfig() {
        if (themeConfig == null) {
            String configStr = SettingsManager.getInstance().getSettingValue("new_cjpay_theme_info");
            if (configStr != null && !configStr.isEmpty()) {
                try {
                    // The config is assigned before parsing, but the catch replaces it with null,
                    // so a half-filled config is never kept.
                    themeConfig = new ThemeConfig();
                    JSONObject jsonObject = new JSONObject(configStr);
                    themeConfig.themeType = jsonObject.optString("theme_type");
                    JSONObject buttonObj = jsonObject.optJSONObject("button_info");
                    ButtonStyle buttonStyle = new ButtonStyle();
                    // Each style object replaces the ThemeConfig default only when its JSON
                    // section exists; keys missing inside a present section come back from
                    // optString as empty strings.
                    if (buttonObj != null) {
                        buttonStyle.startBgColor = buttonObj.optString("start_bg_color");
                        buttonStyle.endBgColor = buttonObj.optString("end_bg_color");
                        buttonStyle.disableStartColor = buttonObj.optString("disable_start_color");
                        buttonStyle.disableEndColor = buttonObj.optString("disable_end_color");
                        buttonStyle.textColor = buttonObj.optString("text_color");
                        buttonStyle.corner = buttonObj.optString("corner");
                        buttonStyle.disableAlpha = buttonObj.optDouble("disable_alpha");
                        themeConfig.buttonStyle = buttonStyle;
                    }
                    JSONObject checkboxObj = jsonObject.optJSONObject("checkbox_info");
                    CheckboxStyle checkboxStyle = new CheckboxStyle();
                    if (checkboxObj != null) {
                        checkboxStyle.bgColor = checkboxObj.optString("bg_color");
                        themeConfig.checkboxStyle = checkboxStyle;
                    }

                    JSONObject linkTextObj = jsonObject.optJSONObject("link_text_info");
                    LinkTextStyle linkTextStyle = new LinkTextStyle();
                    if (linkTextObj != null) {
                        linkTextStyle.textColor = linkTextObj.optString("text_color");
                        themeConfig.linkTextStyle = linkTextStyle;
                    }
                    JSONObject cursorObj = jsonObject.optJSONObject("cursor_info");
                    if (cursorObj != null) {
                        String color = cursorObj.optString("cursor_color");
                    }

                    JSONObject agreementObj = jsonObject.optJSONObject("agreement_text_info");
                    AgreementTextStyle agreementTextStyle = new AgreementTextStyle();
                    if (agreementObj != null) {
                        agreementTextStyle.textColor = agreementObj.optString("text_color");
                        themeConfig.agreementTextStyle = agreementTextStyle;
                    }

                    JSONArray array = jsonObject.optJSONArray("is_support_multiple_h5_path");
                    // An absent or empty array keeps h5PathsSupported pointing at whitelistPaths;
                    // a non-empty one replaces it, after which isAllowedPath checks the whitelist
                    // separately.
                    if (array != null && array.length() > 0) {
                        List<String> pathList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            pathList.add(array.getString(i));
                        }
                        themeConfig.h5PathsSupported = pathList;
                    }
                } catch (Exception e) {
                    themeConfig = null;
                }
            } else {
                // The default config is cached too, so this instance does not reread a setting
                // that appears later.
                themeConfig = new ThemeConfig();
            }
        }
        return themeConfig;
    }

    /**
     * Defaults apply when the setting is absent or a section is missing. themeType is "dark", or
     * "light" when the host appId is "6589", and the built-in whitelist serves as the supported H5
     * paths. As a non-static inner class, it can only be created through a ThemeManager instance.
     */
    public class ThemeConfig {
        public String themeType = "dark";
        public CheckboxStyle checkboxStyle = new CheckboxStyle();
        public ButtonStyle buttonStyle = new ButtonStyle();
        public LinkTextStyle linkTextStyle = new LinkTextStyle();
        public AgreementTextStyle agreementTextStyle = new AgreementTextStyle();
        /**
         * Shares the whitelistPaths list object rather than copying it, so adding to this list
         * also changes the static whitelist.
         */
        public List<String> h5PathsSupported = whitelistPaths;

        public ThemeConfig() {
            if ("6589".equals(HostConfig.instance.appId)) {
                themeType = "light";
            }
        }
    }

    /**
     * Button defaults are all strings except disableAlpha; getThemeConfig overwrites each one from
     * button_info when that section exists.
     */
    public static class ButtonStyle {
        public String startBgColor = "#FE2C55";
        public String endBgColor = "#FE2C55";
        public String disableStartColor = "#4D8F8E8F";
        public String disableEndColor = "#4D8F8E8F";
        public String textColor = "#FFFFFF";
        public String corner = "2";
        public double disableAlpha = 0.5;
    }

    public static class CheckboxStyle {
        public String bgColor = "#FE2C55";
    }

    public static class LinkTextStyle {
        public String textColor = "#FE2C55";
    }
    public static class AgreementTextStyle {
        public String textColor = "#04498D";
    }
}
