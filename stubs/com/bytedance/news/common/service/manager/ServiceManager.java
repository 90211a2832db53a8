package com.bytedance.news.common.service.manager;

/**
 * Stand-in for ByteDance's service locator (not served): no service (APM agent, bridge service) is
 * installed here, so every lookup answers null.
 */
public final class ServiceManager {
    public static <T> T getService(Class<T> type) {
        return null;
    }

    public static <T> T get(Class<T> type) {
        return null;
    }
}
