package com.bytedance.sdk.bridge;

/**
 * Stand-in for ByteDance's JS-bridge SDK's (obfuscated) debug switch: d is unset, so the bridge
 * logs nothing extra.
 */
public final class e {
    public static Debug d;

    public interface Debug {
        boolean a();
    }
}
