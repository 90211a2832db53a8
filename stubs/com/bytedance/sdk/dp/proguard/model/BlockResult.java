package com.bytedance.sdk.dp.proguard.model;

/** Stand-in for the short-video SDK's block result. */
public class BlockResult {
    public boolean create;
    public String description;
    public boolean block;
    public String userId;
}
