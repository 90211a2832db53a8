/*
 * Carries one usage log event. Code fills the fields it knows through setters; the object is then
 * written as JSON keyed by the field names. Unset reference fields stay null. The primitive fields
 * (pay_amount, event_duration, has_sim, autoClick, duration_launch_num, installed_app_pkg,
 * installed_black_pkg, is_login, menubar_state) always hold a value, 0 or false, so unset cannot
 * be told from a real 0 or false. first_launch_num is the one boxed count and can stay null.
 */
package com.nx.ninxiangleshua.entry;

/**
 * One usage log line, sent as JSON to /log/app (see ApiParams.buildLogJson): the field names are
 * the log's keys. expand (a LogExpandBean or LogOnlySceneBean) is spliced into the top level.
 */
public class LogBean {
    /**
     * The event name; the one-argument constructor sets only this and leaves every other field at
     * its default.
     */
    public String xwhat;
    public String xwho;
    /**
     * A string, so the time is stored as text in whatever format the caller chose.
     */
    public String xwhen;
    public String scene;
    public String result;
    public String referer;
    public String page_id;
    public String page_title;
    public String page_type;
    public String element_name;
    /**
     * channel_name and ad_id match the slot name and id that CacheSplashAdBean and
     * CacheVideoAdBean keep.
     */
    public String channel_name;
    public String exception;
    public String browser;
    public String browser_version;
    public String launch_params;
    /**
     * All ad fields are strings, ad_result included, so an outcome is recorded as text rather than
     * a flag.
     */
    public String ad_id;
    public String ad_type;
    public String ad_mode;
    public String ad_desc;
    public String ad_style;
    public String ad_result;
    /**
     * Every BaseInfoBean field except source_app has a field of the same name here. Copying device
     * facts field by field therefore keeps the same keys; source_pkg has no BaseInfoBean
     * counterpart.
     */
    public String country;
    public String icon_state;
    public String utm_medium;
    public String utm_campaign;
    public String utm_source;
    public String channel_campaign_id;
    public String channel_ad_id;
    public String channel_adgroup_id;
    public String channel_media_id;
    public String channel_click_id;
    /**
     * Has no counterpart in BaseInfoBean, so it must be set on its own.
     */
    public String channel_link_type;
    public String screen_height;
    public String screen_width;
    public String province;
    public String city;
    public String model;
    public String brand;
    public String ip;
    public String platform;
    /**
     * Like channel_link_type, it is absent from BaseInfoBean and must be set separately.
     */
    public String platform_version;
    public String network;
    public String carrier_name;
    public String os;
    public String os_version;
    public String session_id;
    public String from_promotion;
    public String source_pkg;
    public String url_path;
    public String user_agent;
    public String oaid;
    public String launch_source;
    public String flow_bucket;
    public String device_id;
    public String device_type;
    public String launch_type;
    public String app_version;
    /**
     * A double, so an amount like 9.9 is held as binary floating point, not as exact cents; 0.0
     * unless set.
     */
    public double pay_amount;
    public int event_duration;
    /**
     * Boxed so it can stay null and drop out as unset, unlike the int counts here, which default
     * to 0.
     */
    public Integer first_launch_num;
    /**
     * These booleans read false unless set, so false and unset look the same in the log.
     */
    public boolean has_sim;
    /**
     * The only camelCase field among snake_case ones, so its key is autoClick as written.
     */
    public boolean autoClick;
    public int duration_launch_num;
    public boolean installed_app_pkg;
    public boolean installed_black_pkg;
    /**
     * An int rather than a boolean like has_sim; 0 unless set.
     */
    public int is_login;
    public int menubar_state;
    /**
     * Declared Object so either expand bean fits without a shared type; null when no extra fields
     * go with the event.
     */
    public Object expand;

    /**
     * Leaves every field at its default, xwhat included, so the event name must be set separately.
     */
    public LogBean() {
    }

    /**
     * Starts an event with only its name; the other fields follow through the setters.
     */
    public LogBean(String xwhat) {
        this.xwhat = xwhat;
    }

    /**
     * scene is the only log field besides expand read back through a getter.
     */
    public String getScene() {
        return scene;
    }

    public Object getExpand() {
        return expand;
    }

    /**
     * Replaces any earlier expand; passing null clears it.
     */
    public void setExpand(Object expand) {
        this.expand = expand;
    }

    /**
     * Every field has a setter like this one. None checks its argument, so null or empty text is
     * stored as given and overwrites any earlier value.
     */
    public void setXwhat(String xwhat) {
        this.xwhat = xwhat;
    }

    public void setXwho(String xwho) {
        this.xwho = xwho;
    }

    /**
     * Takes text, so the caller decides the time format; nothing here converts a clock value.
     */
    public void setXwhen(String xwhen) {
        this.xwhen = xwhen;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setBrowser_version(String browser_version) {
        this.browser_version = browser_version;
    }

    public void setLaunch_params(String launch_params) {
        this.launch_params = launch_params;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAd_mode(String ad_mode) {
        this.ad_mode = ad_mode;
    }

    public void setAd_desc(String ad_desc) {
        this.ad_desc = ad_desc;
    }

    public void setAd_style(String ad_style) {
        this.ad_style = ad_style;
    }

    public void setAd_result(String ad_result) {
        this.ad_result = ad_result;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIcon_state(String icon_state) {
        this.icon_state = icon_state;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public void setChannel_campaign_id(String channel_campaign_id) {
        this.channel_campaign_id = channel_campaign_id;
    }

    public void setChannel_ad_id(String channel_ad_id) {
        this.channel_ad_id = channel_ad_id;
    }

    public void setChannel_adgroup_id(String channel_adgroup_id) {
        this.channel_adgroup_id = channel_adgroup_id;
    }

    public void setChannel_media_id(String channel_media_id) {
        this.channel_media_id = channel_media_id;
    }

    public void setChannel_click_id(String channel_click_id) {
        this.channel_click_id = channel_click_id;
    }

    public void setChannel_link_type(String channel_link_type) {
        this.channel_link_type = channel_link_type;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatform_version(String platform_version) {
        this.platform_version = platform_version;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setFrom_promotion(String from_promotion) {
        this.from_promotion = from_promotion;
    }

    public void setSource_pkg(String source_pkg) {
        this.source_pkg = source_pkg;
    }

    public void setUrl_path(String url_path) {
        this.url_path = url_path;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setLaunch_source(String launch_source) {
        this.launch_source = launch_source;
    }

    public void setFlow_bucket(String flow_bucket) {
        this.flow_bucket = flow_bucket;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setLaunch_type(String launch_type) {
        this.launch_type = launch_type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    /**
     * Stores the amount as given, with no rounding or range check.
     */
    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setEvent_duration(int event_duration) {
        this.event_duration = event_duration;
    }

    /**
     * Accepts null, which returns the field to unset.
     */
    public void setFirst_launch_num(Integer first_launch_num) {
        this.first_launch_num = first_launch_num;
    }

    public void setHas_sim(boolean has_sim) {
        this.has_sim = has_sim;
    }

    public void setAutoClick(boolean autoClick) {
        this.autoClick = autoClick;
    }

    public void setDuration_launch_num(int duration_launch_num) {
        this.duration_launch_num = duration_launch_num;
    }

    public void setInstalled_app_pkg(boolean installed_app_pkg) {
        this.installed_app_pkg = installed_app_pkg;
    }

    public void setInstalled_black_pkg(boolean installed_black_pkg) {
        this.installed_black_pkg = installed_black_pkg;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public void setMenubar_state(int menubar_state) {
        this.menubar_state = menubar_state;
    }
}
