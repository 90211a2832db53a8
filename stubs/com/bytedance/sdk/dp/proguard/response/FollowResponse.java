package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.FollowData;

/** Stand-in for the short-video SDK's follow/unfollow answer; its status code is the answer's code. */
public class FollowResponse extends BaseResponse {
    private FollowData data;

    public FollowData getData() {
        return data;
    }

    public void setData(FollowData data) {
        this.data = data;
    }

    public int getStatusCode() {
        return getCode();
    }
}
