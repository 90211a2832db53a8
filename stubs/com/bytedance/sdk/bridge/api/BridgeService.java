package com.bytedance.sdk.bridge.api;

/**
 * Stand-in for ByteDance's JS-bridge service interface.
 */
public interface BridgeService {
}
