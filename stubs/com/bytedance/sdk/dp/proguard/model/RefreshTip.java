package com.bytedance.sdk.dp.proguard.model;

/** Stand-in for the short-video SDK's refresh tip: how many new items and the text to show. */
public class RefreshTip {
    private int count;
    private String tip;

    public void setCount(int count) {
        this.count = count;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
