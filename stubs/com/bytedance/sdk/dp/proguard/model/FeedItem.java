package com.bytedance.sdk.dp.proguard.model;

/** Stand-in for the short-video SDK's feed item: its id and category. */
public class FeedItem {
    public String groupId;
    public String category;
}
