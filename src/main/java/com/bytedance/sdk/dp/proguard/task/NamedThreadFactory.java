/*
 * Creates non-daemon threads named from a per-factory prefix and a counter, with a priority chosen
 * from the constructor argument.
 */
package com.bytedance.sdk.dp.proguard.task;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * This counter is shared by all factories, so each factory gets a distinct number. The first
     * unnamed factory's threads are "dpsdk-factory-1-thread-1", "...-thread-2"; a second factory
     * with prefix "io-" yields "io-2-thread-1".
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(int priority, String prefix) {
        this.priority = priority;
        SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(prefix)) {
            namePrefix = new StringBuilder().append("dpsdk-factory-").append(poolNumber.getAndIncrement()).append("-thread-").toString();
        } else {
            namePrefix = new StringBuilder().append(prefix).append(poolNumber.getAndIncrement()).append("-thread-").toString();
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the stack size to the runtime.
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // Only 1 selects minimum priority. Otherwise a thread that inherited a non-normal priority
        // from its creator is set to 3, and a normal one stays at 5.
        if (priority == 1) {
            thread.setPriority(Thread.MIN_PRIORITY);
        } else if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(3);
        } else {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
