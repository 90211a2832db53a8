/*
 * Maps Action.ActionType ordinals to switch case labels: ordinals 0 and 1 map to 1 and 2, and any
 * later ordinal stays 0.
 */
package com.bytedance.sdk.empay.proguard.enums;

public final class ActionSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$empay$proguard$enums$Action$ActionType = new int[Action.ActionType.values().length];

    static {
        $SwitchMap$com$bytedance$sdk$empay$proguard$enums$Action$ActionType[0] = 1;
        $SwitchMap$com$bytedance$sdk$empay$proguard$enums$Action$ActionType[1] = 2;
    }
}
