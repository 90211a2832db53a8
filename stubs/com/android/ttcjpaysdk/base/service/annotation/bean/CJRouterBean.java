package com.android.ttcjpaysdk.base.service.annotation.bean;

/**
 * Stand-in for the TTCJPay router's route entry: what kind of target a route opens, and its class.
 */
public final class CJRouterBean {
    public enum Type { ACTIVITY }

    public final Type type;
    public final Class<?> target;

    private CJRouterBean(Type type, Class<?> target) {
        this.type = type;
        this.target = target;
    }

    public static CJRouterBean create(Type type, Class<?> target) {
        return new CJRouterBean(type, target);
    }
}
