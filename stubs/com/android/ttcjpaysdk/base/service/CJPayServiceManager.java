package com.android.ttcjpaysdk.base.service;

import com.android.ttcjpaysdk.integrated.counter.outerpay.CJPayOuterPayService;

/**
 * Stand-in for the TTCJPay SDK's service locator. It hands out the outer-pay service; the SDK's
 * optional services (H5 container, fingerprint, encryption, settings) are not installed here, so
 * their lookups answer null and the callers take their fallbacks.
 */
public final class CJPayServiceManager {
    private static final CJPayServiceManager INSTANCE = new CJPayServiceManager();

    public static CJPayServiceManager getInstance() {
        return INSTANCE;
    }

    public <T> T getIService(Class<T> type) {
        return type == IOuterPayService.class ? type.cast(CJPayOuterPayService.INSTANCE) : null;
    }
}
