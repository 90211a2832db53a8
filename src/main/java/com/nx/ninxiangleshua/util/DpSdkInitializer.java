/*
 * Initializes and starts the DP SDK. AdSdkInitCallback calls it after the ad SDK starts and
 * catches anything it throws, and the start result is only logged.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.nx.ninxiangleshua.app.MvpApplication;

/**
 * DP SDK初始化
 */
public class DpSdkInitializer {

    public static void initialize(Context context) {
        // The luck config takes the application context from MvpApplication rather than the
        // passed-in context, and turns the luck feature off.
        DPSdkConfig.LuckConfig luckConfig = new DPSdkConfig.LuckConfig().application(MvpApplication.getContext()).enableLuck(false);
        DPSdk.init(context, "SDK_Setting_5596873.json", new DPSdkConfig.Builder().debug(true).disableABTest(false).newUser(true).aliveSeconds(0).luckConfig(luckConfig).privacyController(new IDPPrivacyController() {
            @Override
            public boolean isTeenagerMode() {
                return false;
            }
        }).build());
        DPSdk.start(new DPSdk.StartListener() {
            @Override
            public void onStartComplete(boolean b, String s) {
                LogUtil.print("DPHolder", "start success:" + b + " message:" + s);
            }
        });
    }
}
