/*
 * Requests the feed refresh tip with a signed form POST that carries device, network and version
 * details. The JSON reply becomes a RefreshTipResponse holding a RefreshTip with a count and tip
 * text, plus an optional request id. Unlike the comment requests, the reply is parsed even when
 * the callback is null. Each callback call is null-checked separately.
 */
package com.bytedance.sdk.dp.proguard.request;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.proguard.api.ApiPaths;
import com.bytedance.sdk.dp.proguard.base.ErrorCode;
import com.bytedance.sdk.dp.proguard.base.ResultCallback;
import com.bytedance.sdk.dp.proguard.builder.PostBuilder;
import com.bytedance.sdk.dp.proguard.callback.NetCallback;
import com.bytedance.sdk.dp.proguard.client.NetClient;
import com.bytedance.sdk.dp.proguard.model.RefreshTip;
import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.partner.PartnerHelper;
import com.bytedance.sdk.dp.proguard.response.RefreshTipResponse;
import com.bytedance.sdk.dp.proguard.site.SiteManager;
import com.bytedance.sdk.dp.proguard.token.TokenManager;
import com.bytedance.sdk.dp.proguard.vod.VodHelper;
import com.bytedance.sdk.dp.utils.DeviceUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedRequests {

    public static RefreshTipResponse parseFeed(JSONObject body) {
        return parseFeedResponse(body);
    }

    public static RefreshTipResponse parseFeedResponse(JSONObject body) {
        // parse(body) runs before data is looked up. A RefreshTip is attached in every case, so a
        // reply without data still yields a tip object with RefreshTip's own defaults.
        RefreshTipResponse info = new RefreshTipResponse();
        info.parse(body);

        RefreshTip feedTip = new RefreshTip();
        info.setRefreshTip(feedTip);

        JSONObject data = JSON.getJsonObject(body, "data");
        if (data != null) {
            String reqId = JSON.getString(data, "req_id");
            // An empty or missing req_id leaves the response's req id unset instead of storing an
            // empty string.
            if (!TextUtils.isEmpty(reqId)) {
                info.setReqId(reqId);
            }

            // count and tip come from the same data object, so {"count":5,...} gives a tip with
            // count 5.
            int count = JSON.getInt(data, "count");
            feedTip.setCount(count);
            String tip = JSON.getString(data, "tip");
            feedTip.setTip(tip);
        }
        return info;
    }

    public static void requestFeed(ResultCallback<RefreshTipResponse> callback) {
        PostBuilder request = (PostBuilder) NetClient.post()
                .url(ApiPaths.getRefreshTipPath())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.getSalt());

        request.params(buildCommonParams())
                .enqueue(new NetCallback<String>() {
                    @Override
                    public void onError(HttpRequest req, int code, String msg, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(code, msg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest req, HttpResponse<String> response) {
                        // Exceptions from parsing, or from the callback's onSuccess, land in the
                        // catch below and are reported as -2.
                        try {
                            RefreshTipResponse r = parseFeed(JSON.build(response.body));
                            if (r.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(r);
                                }
                                return;
                            }

                            int code = r.getCode();
                            String msg = r.getMsg();
                            if (TextUtils.isEmpty(msg)) {
                                msg = ErrorCode.getMessage(code);
                            }
                            if (callback != null) {
                                callback.onFailure(code, msg, r);
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                callback.onFailure(-2, ErrorCode.getMessage(-2), null);
                            }
                        }
                    }
                });
    }

    public static Map<String, String> buildCommonParams() {
        Map<String, String> map = new HashMap<>();

        String nonce = SignUtils.getNonce();
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);
        // Signed over the nonce, the secure key and the timestamp in seconds, the same recipe as
        // the other request builders. The nonce and ts are reused in the map, so the values sent
        // match what was signed.
        String signature = SignUtils.sign(new String[]{nonce, DevInfo.sSecureKey, ts});

        // Despite its name, appId holds the access token and is sent as access_token.
        String appId = TokenManager.getInstance().getToken();
        // api common param (网络请求统一入参)
        map.put("partner", PartnerHelper.getPartner(null));
        map.put("access_token", appId);
        map.put("os_version", DeviceUtils.getOsVersion());
        map.put("sdk_version", "5.1.1.0");  // 统一使用 sdk 版本号
        map.put("vod_version", VodHelper.getVersion());
        // The device type number is sent as decimal text, so 1 becomes "1". os_api likewise
        // carries the platform SDK_INT as text.
        int deviceType = DeviceUtils.getDeviceType(InnerManager.getContext());
        map.put("type", deviceType + "");
        map.put("os", "Android");
        map.put("ac", NetworkUtils.getNetworkTypeString(InnerManager.getContext()));
        map.put("dt", DeviceUtils.getDeviceModel());
        map.put("os_api", "" + Build.VERSION.SDK_INT);

        // signature
        map.put("signature", signature);
        map.put("timestamp", ts);
        map.put("nonce", nonce);

        map.put("siteid", SiteManager.getInstance().getSiteId());
        return map;
    }
}
