package com.nx.ninxiangleshua.adapter;

/**
 * The tag a play started from the featured page carries as its scene.
 */
public class YGCaller {
    public String tagCode = "首页";

    public String getTagCode() {
        return tagCode;
    }
}
