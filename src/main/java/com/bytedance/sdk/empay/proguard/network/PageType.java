/*
 * Names two page kinds, Lynx and Web, each pairing an integer code (0, 1) with a lowercase label.
 */
package com.bytedance.sdk.empay.proguard.network;

public enum  PageType {
    Lynx(0, "lynx"),
    Web(1, "web");

    public int code;
    public String label;

    PageType(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
