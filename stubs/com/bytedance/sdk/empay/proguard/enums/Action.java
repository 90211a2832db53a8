package com.bytedance.sdk.empay.proguard.enums;

/**
 * Stand-in for the TTCJPay SDK's action kinds (ActionSwitchMap maps the first two).
 */
public final class Action {
    public enum ActionType { PRIMARY, SECONDARY }
}
