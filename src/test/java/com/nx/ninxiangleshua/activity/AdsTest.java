/*
 * Checks ads shown on return from the background, on failing loads, without an ad config, and
 * before a bottom tab opens. returnAfter pauses and stops the main activity, clears every device's
 * logs, records the splash-load count, and advances the looper clock. It then resumes and builds
 * the SecondSplashActivity that main started. Tests compare AdManager's splashCount with that
 * baseline and count matching server log lines. The ad SDK's static failLoads flag is reset after
 * each test.
 */
package com.nx.ninxiangleshua.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendRule;
import backend.Device;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.common.util.d;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.util.AdManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads around the app (J4) on the ad SDK stand-in, with the stand-in server's adConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * splashCount taken just before the background wait, so that loads made while the app started
     * are not counted.
     */
    int loadsBefore;

    @After
    public void tearDown() {
        TTAdSdk.failLoads = false;
    }

    @Test
    public void secondSplashAdShowsOnReturnFromBackground() throws Exception {
        SecondSplashActivity splash = returnAfter((MainActivity) AppRunner.startToMain(), 10);
        // The default of true means a missing isSleep extra fails as well; the extra must be
        // present and false.
        assertFalse(splash.getIntent().getBooleanExtra("isSleep", true));
        assertEquals("广告", ((TextView) splash.mSplashContainer.getChildAt(0)).getText().toString());
        // The condition yields null until the splash finishes by itself, and true after that.
        AppRunner.runUntil(() -> splash.isFinishing() ? true : null, 100);
        // stayAd.continuousAd: a second ad after the first closes, then the next one preloaded
        assertEquals(loadsBefore + 3, AdManager.getInstance().splashCount);
        assertTrue(splash.isFinishing());
        backend.waitFor(() -> logged("advertising_show", "开屏") > 0);
    }

    @Test
    public void secondSplashWithFailingLoadsRetriesOnceAndCloses() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        // Set only once the main screen is up, so that the splash ads on return are the ones that
        // fail.
        TTAdSdk.failLoads = true;
        SecondSplashActivity splash = returnAfter(main, 10);
        // the ad, its one retry (continuousAd) and the preload for next time, then back to the app
        assertEquals(loadsBefore + 3, AdManager.getInstance().splashCount);
        assertTrue(splash.isFinishing());
        backend.waitFor(() -> logged("ad_request_overtime", "开屏") > 0);
    }

    @Test
    public void secondSplashWithoutAdConfigStillShowsAnAd() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        // The feature JSON is read and edited only after countdownSeconds is set, so startup has
        // run before adConfig is dropped.
        backend.waitFor(() -> MvpApplication.instance.countdownSeconds > 0);
        JsonObject feature = JsonParser.parseString(d.R("FeatureBean", "")).getAsJsonObject();
        // Only the adConfig key goes; the rest of the feature JSON is written back as it was.
        feature.remove("adConfig");
        d.x0("FeatureBean", feature.toString());
        SecondSplashActivity splash = returnAfter(main, 10);
        assertEquals("广告", ((TextView) splash.mSplashContainer.getChildAt(0)).getText().toString());
    }

    @Test
    public void fullScreenAdBeforeTabThenShowsTab() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        // Tapping the second bottom item switches the pager to page 1 at once. The full-screen ad
        // is checked afterwards, only through its server log.
        main.rvbottom.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        backend.waitFor(() -> logged("advertising_show", "插全屏") > 0);
    }

    /** Sends the app to the background for seconds and brings it back: the screen that opens. */
    private SecondSplashActivity returnAfter(MainActivity main, int seconds) throws Exception {
        backend.waitFor(() -> MvpApplication.instance.countdownSeconds > 0);
        AppRunner.main.pause().stop();
        // Clearing every device's logs here means the counts in logged() cover only what happens
        // from the return onward.
        for (Device device : backend.server.devices.values()) device.logs.clear();
        loadsBefore = AdManager.getInstance().splashCount;
        // idleFor moves the looper clock ahead by seconds (10 in every caller) without real
        // waiting, simulating the time spent away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppRunner.main.restart().resume();
        // Resuming must have started SecondSplashActivity; any other screen fails here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SecondSplashActivity.class, next).setup().get();
    }

    /**
     * Counts log lines across every device whose xwhat and ad_type both match. Lines without
     * ad_type never count. Each device's logs are read while holding that device's lock.
     */
    private int logged(String xwhat, String adType) {
        int count = 0;
        for (Device device : backend.server.devices.values()) {
            synchronized (device) {
                for (JsonObject line : device.logs) {
                    if (xwhat.equals(line.get("xwhat").getAsString()) && line.has("ad_type") && adType.equals(line.get("ad_type").getAsString())) count++;
                }
            }
        }
        return count;
    }
}
