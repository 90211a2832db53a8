package com.bytedance.sdk.dp.proguard.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The content SDK runs in any host app: nothing of the app's start is on this path.
@Config(application = Application.class)
public class FollowManagerTest {

    /** A follow reaches the callback with the content service's answer; a refused one is rolled back. */
    @Test
    public void followCallsBackWithTheServiceAnswer() throws Exception {
        DPSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5596873.json", new DPSdkConfig.Builder().build());
        FollowManager manager = FollowManager.getInstance();
        AtomicReference<Integer> result = new AtomicReference<>();

        manager.followUserWithCallback(7L, "1001", 1, "55", result::set);
        assertTrue(manager.isInProgress("1001"));
        await(result);
        assertEquals(0, (int) result.get());
        assertTrue(manager.isFollowed("1001"));
        assertTrue(manager.getCachedUser("1001").isFollowed());
        assertFalse(manager.isInProgress("1001"));

        // the service refuses a follow with no target: the callback gets its code, the optimistic mark is undone
        result.set(null);
        manager.followUserWithCallback(7L, "", 1, "55", result::set);
        await(result);
        assertEquals(1, (int) result.get());
        assertFalse(manager.isFollowed(""));
    }

    public static void await(AtomicReference<?> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
