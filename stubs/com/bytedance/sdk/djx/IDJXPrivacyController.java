package com.bytedance.sdk.djx;

/** Stand-in for the short-drama SDK's privacy switch, which the app implements. */
public abstract class IDJXPrivacyController {
    public abstract boolean isTeenagerMode();
}
