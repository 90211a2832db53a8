package com.bytedance.sdk.djx.model;

/** Stand-in for the short-drama SDK's unlock answer: how many episodes one unlock opens. */
public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancel;
    public final String message;
    public final boolean showDialog;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel, String message, boolean showDialog) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancel = cancel;
        this.message = message;
        this.showDialog = showDialog;
    }
}
