package com.bytedance.sdk.dp.proguard.common;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the short-video SDK's store of followed user ids (in memory). */
public class FollowStore {
    private static final FollowStore INSTANCE = new FollowStore();
    private final Set<String> followed = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static FollowStore getInstance() {
        return INSTANCE;
    }

    public boolean isFollowed(String id) {
        return id != null && followed.contains(id);
    }

    public void markFollowed(String id) {
        if (id != null) followed.add(id);
    }

    public void markUnfollowed(String id) {
        if (id != null) followed.remove(id);
    }
}
