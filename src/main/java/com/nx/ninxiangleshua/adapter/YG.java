package com.nx.ninxiangleshua.adapter;

/**
 * Gives the caller that tags plays started outside a list, such as the banner pair of the featured
 * page.
 */
public class YG {
    public static final YGCaller caller = new YGCaller();

    public static YGCaller get() {
        return caller;
    }
}
