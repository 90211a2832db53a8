/*
 * Builds the request parameter maps for the app's server calls, and the JSON strings for device
 * attributes and log events. Each map builder starts from createBaseParams, which holds only a
 * seconds timestamp, and adds its own keys. It then calls signParams, which adds a "sign" entry to
 * that same map in place, so the returned map carries the signature. buildAttributesJson and
 * buildLogJson combine fixed values with values returned by d.R, including the device_baseInfo
 * JSON parsed into BaseInfoBean. getDeviceId supplies the device id that both of them use.
 */
package com.nx.ninxiangleshua.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.BaseInfoBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.VarListAttributes;
import com.nx.ninxiangleshua.util.MD5.Md5Hasher;
import com.nx.ninxiangleshua.util.MD5.ParamKeyComparator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ApiParams {
    /**
     * Returns a new mutable map whose only entry is "timestamp". Its value is the millisecond
     * clock as text with the last three digits cut off, which gives whole seconds: a 13-digit
     * reading becomes a 10-digit one. Callers add their keys to this map and then sign it.
     */
    public static Map<String, String> createBaseParams() {
        Map<String, String> params = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis());
        params.put("timestamp", timestamp.substring(0, timestamp.length() - 3));
        return params;
    }

    /**
     * Signs every non-empty entry of params and stores the hash under "sign" in the same map,
     * which is also returned; the builders ignore the return value and rely on this mutation.
     * Entries are copied into a TreeMap ordered by ParamKeyComparator, so the signed string has a
     * fixed key order whatever order the HashMap iterates in. Keys equal to "sign" in any case are
     * skipped, so signing a map that already holds a signature does not fold the old value into
     * the new one.
     */
    public static Map<String, String> signParams(Map<String, String> params) {
        Map<String, String> sortedParams = null;
        if (!params.isEmpty()) {
            sortedParams = new TreeMap<>(new ParamKeyComparator());
            sortedParams.putAll(params);
        }
        StringBuffer paramValues = new StringBuffer();
        Iterator<String> iterator = sortedParams.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!org.apache.commons.lang3.StringUtils.equalsIgnoreCase("SIGN", key)) {
                // "callback" is left out of the signature, compared case-insensitively
                boolean isCallback = key != null && key.length() == 8
                        && com.unity3d.services.core.device.l.T("callback", true, 0, key, 0, 8);
                if (isCallback) {
                    continue;
                }
                CharSequence value = sortedParams.get(key);
                // Null and empty values are left out of the signed string but stay in the map that
                // is sent.
                if (value == null || value.length() == 0) {
                    continue;
                }
                // Builds key=value& pairs. With entries pageNum=1 and timestamp=T in that
                // comparator order, the buffer becomes "pageNum=1&timestamp=T&".
                paramValues.append(key + "=").append(sortedParams.get(key) + "&");
            }
        }
        // Drops the trailing '&' and appends the fixed suffix before hashing, so the example above
        // hashes "pageNum=1&timestamp=T" followed by that suffix.
        String sign = paramValues.substring(0, paramValues.length() - 1) + "YOUR_SIGN_SECRET";
        // The hash from Md5Hasher.hash goes under lowercase "sign" and replaces any earlier value
        // for that key.
        params.put("sign", Md5Hasher.hash(sign));
        LogUtil.log("param", "传递的参数==>" + params.toString());
        return params;
    }

    /**
     * The three arguments go in under keys of the same names, next to timestamp, before signing.
     */
    public static Map<String, String> buildRedeemParams(String redemptionCode, String applyChannel, String redemptionType) {
        Map<String, String> params = createBaseParams();
        params.put("redemptionCode", redemptionCode);
        params.put("applyChannel", applyChannel);
        params.put("redemptionType", redemptionType);
        signParams(params);
        return params;
    }

    /**
     * The attribute JSON from buildAttributesJson goes under "attributesStr", so it is signed
     * along with the feature code.
     */
    public static Map<String, String> buildFeatureParams(String code) {
        Map<String, String> params = createBaseParams();
        params.put("featureCodes", code);
        params.put("attributesStr", buildAttributesJson());
        signParams(params);
        return params;
    }

    /**
     * Fills a VarListAttributes with fixed values, the device id, fields copied from the parsed
     * device_baseInfo JSON when it is available, and first campaign and source values, then
     * returns d.v0(attributes).
     */
    public static String buildAttributesJson() {
        VarListAttributes attributes = new VarListAttributes();
        BaseInfoBean baseInfoBean = null;
        // d.R is called twice with the same key: once for the emptiness check and once for the
        // text given to fromJson. When that text is empty, baseInfoBean stays null and none of the
        // base-info fields below are set.
        if (!TextUtils.isEmpty(com.google.android.gms.common.util.d.R("device_baseInfo", ""))) {
            try {
                baseInfoBean = com.google.android.gms.common.util.d.F().fromJson(com.google.android.gms.common.util.d.R("device_baseInfo", ""), BaseInfoBean.class);
            } catch (Exception e) {
                // unparsable base info is treated as missing
            }
        }
        attributes.setApp_version("1.0.5");
        attributes.setAd_click_interval("-1");
        attributes.setAd_show_interval("-1");
        attributes.setDevice_id(getDeviceId());
        attributes.setAd_video_interval("-1");
        attributes.setPage_source("启动页");
        attributes.setInstalled_app_pkg(true);
        // Both city and first_city take the base info's city, and source_pkg comes from
        // getSource_app.
        if (baseInfoBean != null) {
        attributes.setBrand(baseInfoBean.getBrand());
        attributes.setChannel_campaign_id(baseInfoBean.getChannel_campaign_id());
        attributes.setIcon_state(baseInfoBean.getIcon_state());
        attributes.setCity(baseInfoBean.getCity());
        attributes.setUtm_medium(baseInfoBean.getUtm_medium());
        attributes.setUtm_campaign(baseInfoBean.getUtm_campaign());
        attributes.setSource_pkg(baseInfoBean.getSource_app());
        attributes.setChannel_ad_id(baseInfoBean.getChannel_ad_id());
        attributes.setChannel_media_id(baseInfoBean.getChannel_media_id());
        attributes.setFirst_city(baseInfoBean.getCity());
        attributes.setUtm_source(baseInfoBean.getUtm_source());
        }
        // For first_utm_campaign and first_utm_source, an empty result from a.m for the key counts
        // as absent and is replaced by "-1". The call is repeated to fetch the value that is kept.
        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "campaign", "")).equals("")) {
            attributes.setFirst_utm_campaign((String) com.android.tools.r8.a.m(new StringBuilder(), "campaign", ""));
        } else {
            attributes.setFirst_utm_campaign("-1");
        }

        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "source", "")).equals("")) {
            attributes.setFirst_utm_source((String) com.android.tools.r8.a.m(new StringBuilder(), "source", ""));
        } else {
            attributes.setFirst_utm_source("-1");
        }

        attributes.setPage_level(2);
        attributes.setFrom_promotion("-1");
        attributes.setDuration_launch_num(3);
        attributes.setComplain(0);
        attributes.setHas_sim(true);
        return com.google.android.gms.common.util.d.v0(attributes);
    }

    /**
     * Fills logBean in three layers, using a new LogBean when null is passed. First come the
     * channel and utm fields from a.m, with "-1" for empty results. Next, fields from the parsed
     * device_baseInfo overwrite those channel and utm values when a base info bean exists. Last
     * come fixed values, the device id and the launch data. The bean is serialized without its
     * expand object, and expand's own JSON is spliced into the same object. The caller's bean is
     * changed in place, including expand being set to null.
     */
    public static String buildLogJson(LogBean logBean) {
        if (logBean == null) {
            logBean = new LogBean();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "channel_ad_id", "")).equals("")) {
            logBean.setChannel_ad_id((String) com.android.tools.r8.a.m(new StringBuilder(), "channel_ad_id", ""));
        } else {
            logBean.setChannel_ad_id("-1");
        }
        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "channel_campaign_id", "")).equals("")) {
            logBean.setChannel_campaign_id((String) com.android.tools.r8.a.m(new StringBuilder(), "channel_campaign_id", ""));
        } else {
            logBean.setChannel_campaign_id("-1");
        }

        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "utm_campaign", "")).equals("")) {
            logBean.setUtm_campaign((String) com.android.tools.r8.a.m(new StringBuilder(), "utm_campaign", ""));
        } else {
            logBean.setUtm_campaign("-1");
        }
        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "utm_medium", "")).equals("")) {
            logBean.setUtm_medium((String) com.android.tools.r8.a.m(new StringBuilder(), "utm_medium", ""));
        } else {
            logBean.setUtm_medium("-1");
        }

        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "utm_source", "")).equals("")) {
            logBean.setUtm_source((String) com.android.tools.r8.a.m(new StringBuilder(), "utm_source", ""));
        } else {
            logBean.setUtm_source("-1");
        }

        if (!((String) com.android.tools.r8.a.m(new StringBuilder(), "channel_adgroup_id", "")).equals("")) {
            logBean.setChannel_adgroup_id((String) com.android.tools.r8.a.m(new StringBuilder(), "channel_adgroup_id", ""));
        } else {
            logBean.setChannel_adgroup_id("-1");
        }
        // Here a parse failure yields a fresh BaseInfoBean instead of null, so the copy below
        // still runs. It then replaces the earlier channel and utm values with whatever that
        // bean's getters return. Only an empty device_baseInfo string leaves the "-1" defaults and
        // a.m values in place.
        BaseInfoBean baseInfoBean = null;
        if (!TextUtils.isEmpty(com.google.android.gms.common.util.d.R("device_baseInfo", ""))) {
            try {
                baseInfoBean = com.google.android.gms.common.util.d.F().fromJson(com.google.android.gms.common.util.d.R("device_baseInfo", ""), BaseInfoBean.class);
            } catch (Exception e) {
                baseInfoBean = new BaseInfoBean();
            }
        }
        if (baseInfoBean != null) {
            logBean.setCountry(baseInfoBean.getCountry());
            logBean.setIcon_state(baseInfoBean.getIcon_state());
            logBean.setUtm_medium(baseInfoBean.getUtm_medium());
            logBean.setChannel_campaign_id(baseInfoBean.getChannel_campaign_id());
            logBean.setScreen_height(baseInfoBean.getScreen_height());
            logBean.setScreen_width(baseInfoBean.getScreen_width());
            logBean.setProvince(baseInfoBean.getProvince());
            logBean.setModel(baseInfoBean.getModel());
            logBean.setBrand(baseInfoBean.getBrand());
            logBean.setUtm_campaign(baseInfoBean.getUtm_campaign());
            logBean.setIp(baseInfoBean.getIp());
            logBean.setChannel_media_id(baseInfoBean.getChannel_media_id());
            logBean.setChannel_click_id(baseInfoBean.getChannel_click_id());
            logBean.setUtm_source(baseInfoBean.getUtm_source());
            logBean.setChannel_adgroup_id(baseInfoBean.getChannel_adgroup_id());
            logBean.setCity(baseInfoBean.getCity());
            logBean.setPlatform(baseInfoBean.getPlatform());
            logBean.setNetwork(baseInfoBean.getNetwork());
            logBean.setCarrier_name(baseInfoBean.getCarrier_name());
            logBean.setOs(baseInfoBean.getOs());
            logBean.setOs_version(baseInfoBean.getOs_version());
            logBean.setSession_id(baseInfoBean.getSession_id());
            logBean.setChannel_ad_id(baseInfoBean.getChannel_ad_id());
        }
        logBean.setFrom_promotion("-1");
        logBean.setSource_pkg("com.nx.ninxiangleshua");
        logBean.setUrl_path("main");
        logBean.setUser_agent(com.google.android.gms.common.util.d.R("ua", "-1"));
        logBean.setOaid(com.google.android.gms.common.util.d.R("oaid", "-1"));
        // The lookup key is d.d0() followed by "launch", and the result is cast to Integer, so a
        // value of any other type under that key throws ClassCastException.
        logBean.setFirst_launch_num((Integer) com.google.android.gms.common.util.d.R(com.google.android.gms.common.util.d.d0() + "launch", 1));
        logBean.setHas_sim(true);
        logBean.setAutoClick(false);
        logBean.setLaunch_source("other");
        // Event duration is LaunchTime minus LastLaunchTime, both cast to Long, narrowed to int. A
        // difference above Integer.MAX_VALUE milliseconds (about 24.8 days) wraps.
        long lastLaunchTime = ((Long) com.google.android.gms.common.util.d.R("LastLaunchTime", System.currentTimeMillis())).longValue();
        int launchDuration = (int) (((Long) com.google.android.gms.common.util.d.R("LaunchTime", System.currentTimeMillis())).longValue() - lastLaunchTime);

        logBean.setEvent_duration(launchDuration);
        logBean.setDuration_launch_num(1);
        String md5DeviceId = Md5Hasher.hash(getDeviceId());
        // Reads the last two characters of the device id's hash as hex and takes the result mod
        // 16. For example "…3f" gives 63 % 16 = 15, so the bucket is always 0–15 and stays the
        // same for a given device id.
        logBean.setFlow_bucket(String.valueOf(Integer.parseInt(md5DeviceId.substring(md5DeviceId.length() - 2), 16) % 16));
        logBean.setDevice_id(getDeviceId());
        logBean.setInstalled_app_pkg(true);
        logBean.setPlatform_version("");
        logBean.setChannel_link_type("非推广");
        logBean.setInstalled_black_pkg(true);
        logBean.setDevice_type("phone");
        // A scene the caller already set is kept; only an empty one becomes "other".
        if (TextUtils.isEmpty(logBean.getScene())) {
            logBean.setScene("other");
        }
        logBean.setLaunch_type("-1");
        logBean.setIs_login(1);
        logBean.setMenubar_state(1);
        logBean.setApp_version("1.0.5");
        logBean.setXwho(getDeviceId());
        logBean.setXwhen(String.valueOf(System.currentTimeMillis()));
        // expand is serialized first and cleared before the bean itself is serialized, so its
        // content is added only through the splice below.
        String extendString = "";
        if (logBean.getExpand() != null) {
            extendString = com.google.android.gms.common.util.d.v0(logBean.getExpand());
        }
        logBean.setExpand(null);
        String attributesString = com.google.android.gms.common.util.d.v0(logBean);
        // The splice drops the bean JSON's last character and expand's first, and joins them with
        // a comma: {"a":1} and {"b":2} become {"a":1,"b":2}. An empty or "{}" expand leaves the
        // bean JSON unchanged.
        if (!TextUtils.isEmpty(extendString) && !"{}".equals(extendString)) {
            attributesString = attributesString.substring(0, attributesString.length() - 1) + "," + extendString.substring(1);
        }
        return attributesString;
    }

    /**
     * Returns d.R("deviceId", "") when it is non-empty. Otherwise it hashes the ANDROID_ID setting
     * with Md5Hasher.hash, passes the hash to d.x0 under "deviceId", the key the first check
     * reads, and returns the hash.
     */
    public static String getDeviceId() {
        if (!TextUtils.isEmpty(com.google.android.gms.common.util.d.R("deviceId", ""))) {
            return com.google.android.gms.common.util.d.R("deviceId", "");
        }
        String id = Settings.Secure.getString(MvpApplication.getContext().getContentResolver(), "android_id");
        // Appending to a StringBuilder turns a null id into the text "null", so a hash is still
        // produced.
        StringBuilder append = new StringBuilder().append("");
        append.append(id);
        String deviceId = Md5Hasher.hash(append.toString());
        com.google.android.gms.common.util.d.x0("deviceId", deviceId);
        return deviceId;
    }

    /**
     * categoryId is added only when it is non-empty; page number and size are sent as decimal
     * text.
     */
    public static Map<String, String> buildCategoryParams(int pageNum, String categoryId, int pageSize) {
        Map<String, String> params = createBaseParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        signParams(params);
        return params;
    }

    /**
     * The keys differ from the argument names: amount goes under totalAmount, playIds under
     * subject, num under goodsNum, playletId under goodsId, originalPrice under payMaxNum and
     * isAutoRenew under isReFund. coupon, sellerAccountId and goodsName are fixed.
     */
    public static Map<String, String> buildOrderParams(String amount, String playIds, int num, String period, String singlePrice, String totalPrice, boolean isAutoRenew, String playletId, int originalPrice, String currentPlayId) {
        Map<String, String> params = createBaseParams();
        params.put("totalAmount", amount);
        params.put("coupon", "0");
        params.put("subject", playIds);
        params.put("sellerAccountId", "YOUR_SELLER_ACCOUNT_ID");
        params.put("goodsName", "DAY");
        params.put("goodsNum", String.valueOf(num));
        // The raw device_baseInfo string is sent as "baseInfo", so it is also covered by the
        // signature when it is non-empty.
        params.put("baseInfo", com.google.android.gms.common.util.d.R("device_baseInfo", ""));
        params.put("isReFund", isAutoRenew ? "true" : "false");
        params.put("goodsId", playletId);
        if (!TextUtils.isEmpty(currentPlayId)) {
            params.put("newSubject", currentPlayId);
        }
        params.put("payMaxNum", String.valueOf(originalPrice));
        // The periodic fields are added only when period is non-empty: singlePrice goes under
        // periodNum, totalPrice under singleAmount, and isSign is "true".
        if (!TextUtils.isEmpty(period)) {
            params.put("periodType", period);
            params.put("periodNum", singlePrice);
            params.put("singleAmount", totalPrice);
            params.put("isSign", "true");
        }
        signParams(params);
        return params;
    }

    public static Map<String, String> buildPlayletParams(String ids) {
        Map<String, String> params = createBaseParams();
        params.put("playletIds", ids);
        signParams(params);
        return params;
    }

    /**
     * ecpm and type are optional, and type goes under "hashId". The key "number " includes a
     * trailing space and always has the value "1".
     */
    public static Map<String, String> buildEcpmParams(String actionType, String ecpm, String type) {
        Map<String, String> params = createBaseParams();
        params.put("actionType", actionType);
        if (!TextUtils.isEmpty(ecpm)) {
            params.put("ecpm", ecpm);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("hashId", type);
        }
        params.put("number ", "1");
        signParams(params);
        return params;
    }

    /**
     * Like buildEcpmParams without the optional ecpm and hashId entries.
     */
    public static Map<String, String> buildActionParams(String actionType) {
        Map<String, String> params = createBaseParams();
        params.put("actionType", actionType);
        params.put("number ", "1");
        signParams(params);
        return params;
    }

    /**
     * Holds only timestamp and sign, the same content as buildDefaultParams.
     */
    public static Map<String, String> buildSignedParams() {
        Map<String, String> params = createBaseParams();
        signParams(params);
        return params;
    }

    public static Map<String, String> buildDefaultParams() {
        Map<String, String> params = createBaseParams();
        signParams(params);
        return params;
    }

    public static Map<String, String> buildPageParams(int page, int size) {
        Map<String, String> params = createBaseParams();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        signParams(params);
        return params;
    }

    public static Map<String, String> buildStatusParams(String status) {
        Map<String, String> params = createBaseParams();
        params.put("status", status);
        signParams(params);
        return params;
    }

    /**
     * The keyword goes under "title", and pageSize is always "20".
     */
    public static Map<String, String> buildSearchParams(String keyword, int page) {
        Map<String, String> params = createBaseParams();
        params.put("title", keyword);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "20");
        signParams(params);
        return params;
    }

    /**
     * amount goes under applyType, channel under payAccount and note under payType.
     */
    public static Map<String, String> buildApplyParams(String amount, String channel, String note) {
        Map<String, String> params = createBaseParams();
        params.put("applyType", amount);
        params.put("payAccount", channel);
        params.put("payType", note);
        signParams(params);
        return params;
    }
}
