/*
 * Holds one lazily built background HandlerThread and queues runnables onto its looper, so posted
 * work runs off the caller's thread, one task at a time, in posting order.
 */
package com.bytedance.sdk.empay.proguard.animation;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils {

    public volatile Handler handler;
    public volatile HandlerThread thread;
    public static volatile ThreadUtils instance;

    public ThreadUtils() {
        thread = new HandlerThread("CJPayThreadUtils");
        thread.start();
        handler = new Handler(thread.getLooper());
        new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second check under the lock stops two threads from each building and starting a thread.
     */
    public static ThreadUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadUtils.class) {
                if (instance == null) {
                    instance = new ThreadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * If the handler field is null, the runnable is dropped without running.
     */
    public synchronized void post(Runnable runnable) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
