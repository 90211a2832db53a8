/*
 * Handles the ad SDK's start result. A failure is only logged. On success it posts a
 * SdkInitSuccess event, then initializes and starts the drama SDK, and last the DP SDK, all with
 * the context saved at construction.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.nx.ninxiangleshua.entry.event.SdkInitSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告SDK初始化回调
 */
public class AdSdkInitCallback implements TTAdSdk.Callback {
    public final Context appContext;

    public AdSdkInitCallback(AdManager adManager, Context context) {
        appContext = context;
    }

    @Override
    public void fail(int code, String msg) {
        LogUtil.print("AdManager", "start fail code:" + code + "msg:" + msg);
    }

    @Override
    public void success() {
        EventBus.getDefault().post(new SdkInitSuccess());
        DJXSdkConfig config = new DJXSdkConfig.Builder().debug(true).newUser(true).build();
        config.setPrivacyController(new DjxPrivacyController());
        // Uses the same settings file name as DpSdkInitializer, and the privacy controller set
        // above reports teenager mode as off.
        DJXSdk.init(appContext, "SDK_Setting_5596873.json", config);
        DJXSdk.start(new DjxStartListener());
        try {
            // Any exception thrown here is caught and printed, so the success log below still
            // runs.
            DpSdkInitializer.initialize(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.log("AdManager", "start success", null, 'd');

    }
}
