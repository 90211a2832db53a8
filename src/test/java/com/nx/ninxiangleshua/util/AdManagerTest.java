/*
 * Runs AdManager's rewarded-video path on the TTAdSdk classes on the test classpath. setUp starts
 * the SDK through AdSdkInitCallback, hands AdManager one reward slot parsed from config-shaped
 * JSON, and builds an activity to show on. Each test calls showRewardVideo as a screen would and
 * reads the callback log together with AdManager's counters and cache. AdManager is a singleton
 * and TTAdSdk.failLoads is static, so state carries over between tests; tearDown resets failLoads
 * for that reason.
 */
package com.nx.ninxiangleshua.util;

import android.app.Activity;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rewarded video through AdManager as the screens call it, on the ad SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final List<String> calls = new ArrayList<>();
    final AdManager.RewardCallback callback = new AdManager.RewardCallback() {
        @Override
        public void onRewarded() {
            calls.add("rewarded");
        }

        @Override
        public void onRewardClose(String ecpm, String adHashId) {
            // Only the hash id's length goes into the log, so the assertion holds whatever the
            // hash value is.
            calls.add("close " + ecpm + " " + adHashId.length());
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }
    };
    Activity activity;

    @Before
    public void setUp() {
        // The SDK start as the app wires it: the ad SDK's callback starts the drama SDK.
        TTAdSdk.start(new AdSdkInitCallback(AdManager.getInstance(), MvpApplication.getContext()));
        // The JSON has the shape of FeatureListBean.AdConfig.Data with a single rewardVideoAd
        // entry; only that list is passed on to AdManager.
        FeatureListBean.AdConfig.Data data = d.F().fromJson("{\"rewardVideoAd\":[{\"adid\":\"900000008\","
                + "\"adname\":\"激励视频\",\"advancenumber\":1,\"number\":\"1\"}]}", FeatureListBean.AdConfig.Data.class);
        AdManager.getInstance().setRewardAds(data.getRewardVideoAd());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TTAdSdk.failLoads = false;
    }

    @Test
    public void rewardReachesCallbackWithEcpmThenRefills() {
        assertTrue(DJXSdk.isStartSuccess());
        // The count is read first instead of being assumed to be 0, because the singleton keeps
        // counting across tests.
        int shown = AdManager.getInstance().rewardShownCount;
        AdManager.getInstance().showRewardVideo(activity, "首页", "HomePage", callback, false);
        String ecpm = AdManager.getInstance().currentRewardVideo.getMediationManager().getShowEcpm().getEcpm();
        // reward before close; the hash_id sent in gromoreExtra comes back (an MD5: 32 characters)
        assertEquals(List.of("rewarded", "close " + ecpm + " 32"), calls);
        assertEquals(shown + 1, AdManager.getInstance().rewardShownCount);
        // After the show, exactly one video is cached again, the refill the test name refers to.
        assertEquals(1, AdManager.getInstance().cachedRewardVideos.size());
    }

    @Test
    public void failedLoadReachesFailure() {
        TTAdSdk.failLoads = true;
        // Emptying the cache forces showRewardVideo to load, and that load is what failLoads makes
        // fail; afterwards no loading dialog is left set.
        AdManager.getInstance().cachedRewardVideos.clear();
        AdManager.getInstance().showRewardVideo(activity, "首页", "HomePage", callback, false);
        assertEquals(List.of("failure"), calls);
        assertEquals(null, AdManager.getInstance().loadingDialog);
    }
}
