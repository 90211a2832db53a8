/*
 * Contract a pay page's view implements so callers can drive loading, toasts, navigation, title,
 * progress, status and URL lists, and read host config, merchant id, timing and current URL.
 */
package com.bytedance.sdk.empay.proguard.cashier3;

import android.content.Intent;

import com.android.ttcjpaysdk.base.HostConfig;
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext;
import com.bytedance.sdk.empay.proguard.model.H5LaunchParams;
import com.bytedance.sdk.empay.proguard.web.H5Timing;

import java.util.List;
import java.util.Map;

public interface PayPageView {
    void dismissLoading();

    void showLoading();

    void showToast(String text);

    void openPage(String url, String title, int pageType, String params, String openMethod, String from);

    void refresh();

    void finishPage();

    void reset();

    HostConfig getHost();

    void setStatus(int status);

    String getMerchantId();

    H5Timing getPayInfo();

    /**
     * Builds an Intent from launch parameters and host config; the implementing class decides the
     * target.
     */
    Intent buildIntent(H5LaunchParams param, HostConfig host);

    void handleEvent(H5LaunchParams data);

    /**
     * Takes a host name and a timestamp in milliseconds as a string, and returns string key-value
     * parameters.
     */
    Map<String, String> buildParams(String hostName, String timetampMs);

    boolean checkUrl(String url);

    void setTitle(String title);

    String getTitle();

    void setProgress(int newProgress);

    void setUrls(List<String> urls);

    void setListener(BridgeContext context);

    String getUrl();
}
