package com.bytedance.sdk.dp.proguard.model;

/** Stand-in for the short-video SDK's follow answer data: the user acted on. */
public class FollowData {
    private final UserInfo user;

    public FollowData(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }
}
