package com.bytedance.sdk.dp.proguard.model;

/** Stand-in for the short-video SDK's user: id and whether the viewer follows them. */
public class UserInfo {
    private final String id;
    private boolean followed;

    public UserInfo(String id, boolean followed) {
        this.id = id;
        this.followed = followed;
    }

    public String getId() {
        return id;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
