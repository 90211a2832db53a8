package com.bytedance.sdk.xbridge.cn.protocol;

/**
 * Stand-in for ByteDance's XBridge marker of methods that keep state (not served).
 */
public interface StatefulMethod {
}
