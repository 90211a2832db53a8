package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's service locator. The SDK's optional services (H5 container,
 * fingerprint, encryption, settings) are not installed here, so every lookup answers null and the
 * callers take their fallbacks.
 */
public final class CJPayServiceManager {
    private static final CJPayServiceManager INSTANCE = new CJPayServiceManager();

    public static CJPayServiceManager getInstance() {
        return INSTANCE;
    }

    public <T> T getIService(Class<T> type) {
        return null;
    }
}
