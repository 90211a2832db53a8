package com.bytedance.sdk.bridge;

/**
 * Stand-in for ByteDance's JS-bridge SDK's (obfuscated) module that wants to know when it is
 * unregistered.
 */
public interface a {
    void onUnregister();
}
