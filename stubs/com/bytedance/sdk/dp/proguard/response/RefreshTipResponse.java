/*
 * Stores the tip and request id; no getters here.
 */
package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.RefreshTip;

/** Stand-in for the short-video SDK's refresh-tip answer. */
public class RefreshTipResponse extends BaseResponse {
    private RefreshTip refreshTip;
    private String reqId;

    public void setRefreshTip(RefreshTip refreshTip) {
        this.refreshTip = refreshTip;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
