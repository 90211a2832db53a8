package com.bytedance.sdk.dp.proguard.site;

/**
 * Stand-in for the short-video SDK's site settings. The site id comes from the SDK's settings file,
 * which the app does not ship: it is empty.
 */
public class SiteManager {
    private static final SiteManager INSTANCE = new SiteManager();

    public static SiteManager getInstance() {
        return INSTANCE;
    }

    public String getSiteId() {
        return "";
    }
}
