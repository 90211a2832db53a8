package com.bytedance.sdk.dp.proguard.event;

import com.bytedance.sdk.dp.proguard.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/** Stand-in for the short-video SDK's follow result event, posted on EventBus. */
public class FollowEvent {
    public boolean success;
    public boolean unfollow;
    public String targetId;
    public UserInfo user;

    public FollowEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public FollowEvent setUnfollow(boolean unfollow) {
        this.unfollow = unfollow;
        return this;
    }

    public FollowEvent setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public FollowEvent setUser(UserInfo user) {
        this.user = user;
        return this;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
