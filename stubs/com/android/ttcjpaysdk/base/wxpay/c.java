package com.android.ttcjpaysdk.base.wxpay;

import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Stand-in for the TTCJPay SDK's WeChat payment (the SDK is a billing service not served here):
 * f is the WeChat API it pays through; WeChat's answer ends it and goes to its callback as 0 when
 * WeChat says done, else 104 (not paid).
 */
public class c implements a {
    public final IWXAPI f;
    private final IGeneralPay.IGeneralPayCallback callback;

    public c(IWXAPI f, IGeneralPay.IGeneralPayCallback callback) {
        this.f = f;
        this.callback = callback;
    }

    @Override
    public void a(String errCode) {
        b.b().b.values().remove(this);
        boolean done = "0".equals(errCode);
        callback.onResult(done ? 0 : 104, "{\"code\":\"" + (done ? "0" : "-1") + "\"}");
    }
}
