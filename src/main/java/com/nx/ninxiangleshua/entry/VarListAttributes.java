/*
 * A flat set of attributes that the caller fills through setters before the config request turns
 * it into JSON. Each setter only assigns its field. Any attribute never set keeps the Java
 * default: null for a String, 0 for an int, and false for a boolean. The JSON cannot tell an unset
 * number or flag from a real 0 or false.
 */
package com.nx.ninxiangleshua.entry;

/**
 * The attributes the config request sends (its JSON is attributesStr), by which the server
 * may pick the config.
 */
public class VarListAttributes {
    /**
     * The version and the three interval values are all held as text, so the caller converts
     * numbers to strings before setting them.
     */
    public String app_version;
    public String ad_click_interval;
    public String ad_show_interval;
    public String ad_video_interval;
    /**
     * These identity and source fields are Strings, so any of them stays null if the caller has
     * nothing to set.
     */
    public String device_id;
    public String page_source;
    /**
     * This flag is a boolean, not a package name. It reads false until setInstalled_app_pkg is
     * called.
     */
    public boolean installed_app_pkg;
    public String brand;
    public String channel_campaign_id;
    public String icon_state;
    public String city;
    public String utm_medium;
    public String utm_campaign;
    public String source_pkg;
    public String channel_ad_id;
    public String channel_media_id;
    /**
     * The first_ fields sit next to their plain counterparts (city, utm_campaign, utm_source). The
     * caller must set each one on its own, because no setter copies between them.
     */
    public String first_city;
    public String utm_source;
    public String first_utm_campaign;
    public String first_utm_source;
    /**
     * These ints read 0 until set, which is also a value a caller might send on purpose.
     */
    public int page_level;
    public String from_promotion;
    public int duration_launch_num;
    public int complain;
    /**
     * This reads false until setHas_sim is called.
     */
    public boolean has_sim;

    /**
     * The setters hold no logic, so the order of calls doesn't matter and a later call overwrites
     * an earlier one.
     */
    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setAd_click_interval(String ad_click_interval) {
        this.ad_click_interval = ad_click_interval;
    }

    public void setAd_show_interval(String ad_show_interval) {
        this.ad_show_interval = ad_show_interval;
    }

    public void setAd_video_interval(String ad_video_interval) {
        this.ad_video_interval = ad_video_interval;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setPage_source(String page_source) {
        this.page_source = page_source;
    }

    public void setInstalled_app_pkg(boolean installed_app_pkg) {
        this.installed_app_pkg = installed_app_pkg;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel_campaign_id(String channel_campaign_id) {
        this.channel_campaign_id = channel_campaign_id;
    }

    public void setIcon_state(String icon_state) {
        this.icon_state = icon_state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public void setSource_pkg(String source_pkg) {
        this.source_pkg = source_pkg;
    }

    public void setChannel_ad_id(String channel_ad_id) {
        this.channel_ad_id = channel_ad_id;
    }

    public void setChannel_media_id(String channel_media_id) {
        this.channel_media_id = channel_media_id;
    }

    public void setFirst_city(String first_city) {
        this.first_city = first_city;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public void setFirst_utm_campaign(String first_utm_campaign) {
        this.first_utm_campaign = first_utm_campaign;
    }

    public void setFirst_utm_source(String first_utm_source) {
        this.first_utm_source = first_utm_source;
    }

    public void setPage_level(int page_level) {
        this.page_level = page_level;
    }

    public void setFrom_promotion(String from_promotion) {
        this.from_promotion = from_promotion;
    }

    public void setDuration_launch_num(int duration_launch_num) {
        this.duration_launch_num = duration_launch_num;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }

    public void setHas_sim(boolean has_sim) {
        this.has_sim = has_sim;
    }
}
