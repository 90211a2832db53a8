package com.bytedance.sdk.dp.proguard.follow;

/**
 * Result of FollowManager.followUserWithCallback: the answer's status code on success, the error
 * code on failure.
 */
public interface FollowCallback {
    void onResult(int code);
}
