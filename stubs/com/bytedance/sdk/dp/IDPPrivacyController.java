package com.bytedance.sdk.dp;

/** Stand-in for the short-video SDK's privacy switch, which the app implements. */
public abstract class IDPPrivacyController {
    public abstract boolean isTeenagerMode();
}
