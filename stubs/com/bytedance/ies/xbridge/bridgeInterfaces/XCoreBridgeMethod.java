package com.bytedance.ies.xbridge.bridgeInterfaces;

/**
 * Stand-in for ByteDance's XBridge core method base (not served).
 */
public abstract class XCoreBridgeMethod {
}
