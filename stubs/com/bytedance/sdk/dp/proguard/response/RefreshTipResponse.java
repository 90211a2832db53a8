package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.RefreshTip;

/** Stand-in for the short-video SDK's refresh-tip answer. */
public class RefreshTipResponse extends BaseResponse {
    private RefreshTip refreshTip;
    private String reqId;

    public RefreshTip getRefreshTip() {
        return refreshTip;
    }

    public void setRefreshTip(RefreshTip refreshTip) {
        this.refreshTip = refreshTip;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
