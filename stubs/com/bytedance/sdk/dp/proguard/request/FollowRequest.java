package com.bytedance.sdk.dp.proguard.request;

/** Stand-in for the short-video SDK's follow/unfollow request. */
public class FollowRequest {
    public String dramaId;
    public long userId;
    public String followId;
    public int followType;

    public static FollowRequest create() {
        return new FollowRequest();
    }

    public FollowRequest setDramaId(String dramaId) {
        this.dramaId = dramaId;
        return this;
    }

    public FollowRequest setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public FollowRequest setFollowId(String followId) {
        this.followId = followId;
        return this;
    }

    public FollowRequest setFollowType(int followType) {
        this.followType = followType;
        return this;
    }
}
