/*
 * Performs follow and unfollow requests for a target id and keeps shared state consistent around
 * them. Each action first marks the id as in progress, which makes further actions on the same id
 * return early until the server answers. It also updates FollowStore before the request goes out.
 * On success the mark is cleared, the returned user is cached and a FollowEvent is posted. On
 * error the FollowStore change is reversed, the cached user's followed flag is reset, and a
 * failure FollowEvent is posted. The singleton and both concurrent maps are shared by all callers.
 */
package com.bytedance.sdk.dp.proguard.follow;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.api.ApiService;
import com.bytedance.sdk.dp.proguard.callback.ApiCallback;
import com.bytedance.sdk.dp.proguard.common.FollowStore;
import com.bytedance.sdk.dp.proguard.common.ToastUtils;
import com.bytedance.sdk.dp.proguard.event.FollowEvent;
import com.bytedance.sdk.dp.proguard.model.FollowData;
import com.bytedance.sdk.dp.proguard.model.UserInfo;
import com.bytedance.sdk.dp.proguard.request.FollowRequest;
import com.bytedance.sdk.dp.proguard.response.FollowResponse;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 关注管理：做关注的实际动作，防并发
 *
 */
public class FollowManager {

    /**
     * Published through double-checked locking in getInstance; volatile keeps another thread from
     * seeing a half-built instance.
     */
    public static volatile FollowManager instance;
    /**
     * 关注中目标 id 集合
     */
    public final Map<String, Boolean> inProgress = new ConcurrentHashMap<>();
    /**
     * 目标用户缓存
     */
    public final Map<String, UserInfo> followedUsers = new ConcurrentHashMap<>();

    public static FollowManager getInstance() {
        if (instance == null) {
            synchronized (FollowManager.class) {
                if (instance == null) {
                    instance = new FollowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否已关注
     */
    public boolean isFollowed(String targetId) {
        // FollowStore is updated before the request completes, so this returns the new state while
        // a request is still pending.
        return FollowStore.getInstance().isFollowed(targetId);
    }

    /**
     * 是否关注中
     */
    public boolean isInProgress(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return false;
        }
        Boolean progress = inProgress.get(targetId);
        return progress != null && progress;
    }

    /**
     * Empty ids are not recorded, so calls with an empty id are never blocked as duplicates.
     */
    public void markInProgress(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        inProgress.put(targetId, true);
    }

    public void clearInProgress(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        inProgress.remove(targetId);
    }

    /**
     * 关注
     */
    public void followUser(long userId, String followId, int followType, String dramaId) {
        // A repeat call on an id whose request is still pending is dropped, so two requests cannot
        // race on the same FollowStore entry.
        if (isInProgress(followId)) {
            return;
        }
        markInProgress(followId);
        // The store is flipped before the request so the new state shows at once; the error
        // handler flips it back.
        FollowStore.getInstance().markFollowed(followId);
        sendFollowRequest(true, FollowRequest.create().setDramaId(dramaId).setUserId(userId).setFollowId(followId).setFollowType(followType));
    }

    /**
     * Same flow as followUser, except that the result code is also passed to the callback.
     */
    public void followUserWithCallback(long userId, String followId, int followType, String dramaId, FollowCallback callback) {
        if (isInProgress(followId)) {
            return;
        }
        markInProgress(followId);
        FollowStore.getInstance().markFollowed(followId);
        sendFollowRequestWithCallback(true, FollowRequest.create().setDramaId(dramaId).setUserId(userId).setFollowId(followId).setFollowType(followType), callback);
    }

    public void unfollowUser(long userId, String followId, int followType, String dramaId) {
        if (isInProgress(followId)) {
            return;
        }
        markInProgress(followId);
        FollowStore.getInstance().markUnfollowed(followId);
        sendFollowRequest(false, FollowRequest.create().setDramaId(dramaId).setUserId(userId).setFollowId(followId).setFollowType(followType));
    }

    /**
     * Stored under the user's own id, which getCachedUser looks up by followId. Users without an
     * id are skipped.
     */
    public void cacheUser(@Nullable UserInfo target) {
        if (target == null || TextUtils.isEmpty(target.getId())) {
            return;
        }
        followedUsers.put(target.getId(), target);
    }

    @Nullable
    public UserInfo getCachedUser(String followId) {
        if (!TextUtils.isEmpty(followId)) {
            return followedUsers.get(followId);
        }
        return null;
    }

    private void sendFollowRequest(boolean follow, final FollowRequest request) {
        ApiService.follow(follow, request, new ApiCallback<FollowResponse>() {

            @Override
            public void onSuccess(FollowResponse response) {
                // The id is released first, so the next follow or unfollow on it is accepted.
                clearInProgress(request.followId);
                FollowData data = response.getData();
                cacheUser(data.getUser());
                // The event carries the cached user, which is the one just stored when the
                // response held a user with this id.
                new FollowEvent().setSuccess(true).setUnfollow(!follow).setTargetId(request.followId).setUser(getCachedUser(request.followId)).post();
            }

            @Override
            public void onError(int code, String message, @Nullable FollowResponse response) {
                clearInProgress(request.followId);
                // Undo the early store update: a failed follow becomes unfollowed again, and a
                // failed unfollow becomes followed again.
                if (follow) {
                    FollowStore.getInstance().markUnfollowed(request.followId);
                } else {
                    FollowStore.getInstance().markFollowed(request.followId);
                }
                // A null context makes showFollowToast fall back to the context from InnerManager.
                FollowManager.this.showFollowToast(null, follow);
                UserInfo target = null;
                if (response != null && response.getData() != null) {
                    target = response.getData().getUser();
                }
                // When the response has no user, the cached copy is used, so the event and the
                // cache still reflect the reverted state.
                if (target == null) {
                    target = getCachedUser(request.followId);
                }
                if (target != null) {
                    // The user gets the state from before the request, for example false after a
                    // failed follow.
                    target.setFollowed(!follow);
                }
                cacheUser(target);
                new FollowEvent().setSuccess(false).setUnfollow(!follow).setTargetId(request.followId).setUser(target).post();
            }
        });
    }

    private void sendFollowRequestWithCallback(boolean follow, final FollowRequest request, final FollowCallback callback) {
        ApiService.follow(follow, request, new ApiCallback<FollowResponse>() {

            @Override
            public void onSuccess(FollowResponse response) {
                clearInProgress(request.followId);
                FollowData data = response.getData();
                cacheUser(data.getUser());
                if (callback != null) {
                    callback.onResult(response.getStatusCode());
                }
                UserInfo target = getCachedUser(request.followId);
                if (target != null) {
                    // Unlike sendFollowRequest, this path also sets the cached user's followed
                    // flag to the new state.
                    target.setFollowed(follow);
                }
                new FollowEvent().setSuccess(true).setUnfollow(!follow).setTargetId(request.followId).setUser(target).post();
            }

            @Override
            public void onError(int code, String message, @Nullable FollowResponse response) {
                clearInProgress(request.followId);
                if (follow) {
                    FollowStore.getInstance().markUnfollowed(request.followId);
                } else {
                    FollowStore.getInstance().markFollowed(request.followId);
                }
                // Both branches pass the error code on, so code 11 reaches the callback the same
                // as any other code.
                if (code == 11) {
                    if (callback != null) {
                        callback.onResult(11);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(code);
                    }
                }
                UserInfo target = null;
                if (response != null && response.getData() != null) {
                    target = response.getData().getUser();
                }
                if (target == null) {
                    target = getCachedUser(request.followId);
                }
                if (target != null) {
                    target.setFollowed(!follow);
                }
                cacheUser(target);
                new FollowEvent().setSuccess(false).setUnfollow(!follow).setTargetId(request.followId).setUser(target).post();
            }
        });
    }

    /**
     * 无网络时弹提示
     */
    public boolean showErrorIfOffline(@Nullable Context context, boolean follow) {
        // Returns false when the network is active, so the caller can go on with the request.
        // Otherwise it shows the failure toast and returns true.
        if (NetworkUtils.isActive(InnerManager.getContext())) {
            return false;
        }
        showFollowToast(context, follow);
        return true;
    }

    private void showFollowToast(Context context, boolean follow) {
        // One of two fixed messages is picked by the follow flag: one for follow and one for
        // unfollow.
        String toastMsg = follow ? "\u5173\u6ce8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : "\u53d6\u5173\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
        ToastUtils.show(context == null ? InnerManager.getContext() : context, toastMsg);
    }
}
