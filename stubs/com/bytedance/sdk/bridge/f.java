package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

/**
 * Stand-in for ByteDance's JS-bridge SDK's (obfuscated) bridge method info: the Java method, its
 * bridge name, access privilege, call type ("SYNC" or "ASYNC") and required parameter names.
 */
public class f {
    public final Method method;
    public final String b;
    public final String privilege;
    public final String callType;
    public final String[] paramInfos;

    public f(Method method, String name, String privilege, String callType, String[] paramInfos) {
        this.method = method;
        this.b = name;
        this.privilege = privilege;
        this.callType = callType;
        this.paramInfos = paramInfos;
    }
}
