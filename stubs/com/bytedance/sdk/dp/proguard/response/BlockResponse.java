package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.BlockResult;

/** Stand-in for the short-video SDK's block/unblock answer. */
public class BlockResponse extends BaseResponse {
    private BlockResult blockResult;

    public void setBlockResult(BlockResult blockResult) {
        this.blockResult = blockResult;
    }
}
