/*
 * Holds device and install-channel facts, all as strings, read back by field name from stored
 * JSON. Each field name is the exact snake_case key, so a renamed field silently stays null. Every
 * key except source_app also has a LogBean field of the same name, so the two classes share key
 * spelling. There are no setters, so values come in only through the parse or direct writes to the
 * public fields.
 */
package com.nx.ninxiangleshua.entry;

/**
 * The device and install-channel facts stored as "device_baseInfo"; they fill the logs,
 * the config attributes and the order's baseInfo.
 */
public class BaseInfoBean {
    public String brand;
    public String carrier_name;
    public String channel_ad_id;
    public String channel_adgroup_id;
    public String channel_campaign_id;
    public String channel_click_id;
    public String channel_media_id;
    /**
     * city, country, province and ip describe network location; like the rest they are text and
     * may be null when the stored JSON lacks them.
     */
    public String city;
    public String country;
    public String icon_state;
    public String ip;
    public String model;
    /**
     * network and carrier_name are free text, not codes, so comparisons must match the stored
     * spelling exactly.
     */
    public String network;
    public String os;
    public String os_version;
    public String platform;
    public String province;
    /**
     * Screen sizes are kept as text too, so a caller must parse them before doing any math.
     */
    public String screen_height;
    public String screen_width;
    /**
     * session_id ties the stored facts to one session; it is carried as given, with no check here.
     */
    public String session_id;
    public String source_app;
    /**
     * The utm_ fields and the channel_ ids together describe where the install came from; all may
     * be null.
     */
    public String utm_campaign;
    public String utm_medium;
    public String utm_source;

    public String getBrand() {
        return brand;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public String getChannel_ad_id() {
        return channel_ad_id;
    }

    public String getChannel_adgroup_id() {
        return channel_adgroup_id;
    }

    public String getChannel_campaign_id() {
        return channel_campaign_id;
    }

    public String getChannel_click_id() {
        return channel_click_id;
    }

    public String getChannel_media_id() {
        return channel_media_id;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getIcon_state() {
        return icon_state;
    }

    public String getIp() {
        return ip;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProvince() {
        return province;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getSource_app() {
        return source_app;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public String getUtm_source() {
        return utm_source;
    }
}
