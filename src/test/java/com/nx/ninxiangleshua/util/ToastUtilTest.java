/*
 * Calls ToastUtil.showToast from a plain thread with no looper. The test checks that the thread
 * finishes within 2 seconds rather than blocking, then idles the main looper and reads the toast
 * that Robolectric recorded.
 */
package com.nx.ninxiangleshua.util;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A toast asked for by a thread without a looper (a network or ad callback's thread).
 */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void toastFromAThreadWithoutLooperShowsAndLetsTheThreadGoOn() throws Exception {
        // The static cached toast is cleared, so a toast left by an earlier test cannot be reused.
        ToastUtil.toast = null;
        Thread worker = new Thread(() -> ToastUtil.showToast("删除成功"));
        worker.start();
        // join gives the thread at most 2 s; if it is still alive after that, showToast kept it
        // waiting.
        worker.join(2000);
        assertFalse(worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
