/*
 * Drives the app through AppRunner against the local backend that BackendRule starts with a fresh
 * event bus for each test. It checks that a launch ends on MainActivity with six labelled tabs and
 * their fragments in matching order. A second test checks that with favourites as the first tab,
 * one seeded favourite appears once. A third test checks that a posted LogBean is recorded on the
 * server for the device.
 */
package start;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import backend.BackendRule;
import backend.ConfigRoutes;
import backend.Device;

import com.google.android.gms.common.util.d;
import com.google.gson.JsonObject;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.fragment.DpVideoFragment;
import com.nx.ninxiangleshua.fragment.EarnFragment;
import com.nx.ninxiangleshua.fragment.MainFragment;
import com.nx.ninxiangleshua.fragment.MainRecommendFragment;
import com.nx.ninxiangleshua.fragment.MyDramaHomeFragment;
import com.nx.ninxiangleshua.fragment.MyFavoriteFragment;
import com.nx.ninxiangleshua.util.ApiParams;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start (J1) and the usage logs (J20), through the app as its host runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launchEndsOnMainScreenWithTheConfiguredTabs() throws Exception {
        Activity activity = AppRunner.startToMain();

        MainActivity main = (MainActivity) activity;
        // Both keys are read after the launch has finished, so the values written while the app
        // started are what gets checked.
        assertTrue(d.R("FeatureBean", "").contains("launchConfig"));
        assertTrue(d.R("UserInfo", "").contains("goldCoinTotal"));
        List<String> tabs = new ArrayList<>();
        // Only tab labels that are visible and non-empty are collected, in layout order, so a
        // hidden tab would shorten the list.
        AppRunner.texts(main.rvbottom, tabs);
        assertEquals(List.of("首页", "推荐", "追剧", "广场", "视频", "福利"), tabs);
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : main.fragments) pages.add(fragment.getClass());
        assertEquals(List.of(MainFragment.class, MainRecommendFragment.class, MyFavoriteFragment.class, MyDramaHomeFragment.class, DpVideoFragment.class, EarnFragment.class), pages);
    }

    /** With the favourites as the first tab, the launch lists each favourite once. */
    @Test
    public void favouritesAsFirstTabListEachFavouriteOnce() throws Exception {
        // A JVM-wide property, cleared in finally so later tests in the same JVM see the default
        // tabs.
        System.setProperty(ConfigRoutes.TABS, "favourites");
        try {
            // Server state is keyed by the app's own device id and is seeded before launch, so the
            // first request already finds the favourite.
            backend.server.device(ApiParams.getDeviceId()).favourites.add("1001");
            MyFavoriteFragment favorites = (MyFavoriteFragment) ((MainActivity) AppRunner.startToMain()).fragments.get(0);
            // The extra 30 steps (3 s of app time) let any repeated loads land, so a duplicate
            // would show up as a size above 1.
            AppRunner.runUntil(() -> null, 30);
            assertEquals(1, favorites.favoriteAdapter.getData().size());
        } finally {
            System.clearProperty(ConfigRoutes.TABS);
        }
    }

    @Test
    public void postedLogReachesTheLogEndpoint() throws Exception {
        // The activity is built directly rather than through the launcher; only the posted log is
        // checked afterwards, on the server side.
        Robolectric.buildActivity(MainActivity.class).setup();
        LogBean log = new LogBean("page_view");
        log.setPage_id("TestPage");
        EventBus.getDefault().post(log);

        JsonObject sent = AppRunner.runUntil(() -> logged("TestPage"), 2000);
        assertNotNull(sent);
        assertEquals("page_view", sent.get("xwhat").getAsString());
    }

    /**
     * Device logs are filled on the server's threads, so each device is locked while it is read,
     * as the route handlers lock it when they write.
     */
    private JsonObject logged(String pageId) {
        for (Device device : backend.server.devices.values()) {
            synchronized (device) {
                for (JsonObject line : device.logs) {
                    // Entries without a page_id are skipped, and the first matching entry across
                    // all devices is returned.
                    if (line.has("page_id") && pageId.equals(line.get("page_id").getAsString())) return line;
                }
            }
        }
        // Returning null keeps runUntil polling until its 2000 steps run out.
        return null;
    }
}
