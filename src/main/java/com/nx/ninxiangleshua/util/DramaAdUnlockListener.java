/*
 * Drama unlock listener that approves every unlock request at once by ad and shows nothing itself.
 * The flow-end and custom-ad callbacks only write a log line.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;

import java.util.Map;

/**
 * 短剧-需要激励视频解锁
 */
public class DramaAdUnlockListener implements IDJXDramaUnlockListener {
    public DramaAdUnlockListener(AdManager adManager) {
    }

    @Override
    public void unlockFlowEnd(DJXDrama djxDrama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> map) {
        LogUtil.log("AdManager", "unlockFlowEnd", null, 'd');

    }

    @Override
    public void unlockFlowStart(DJXDrama djxDrama, UnlockCallback unlockCallback, Map<String, ?> map) {
        // Confirms for this drama's id with the amount 20, where DramaUnlockDelegate passes its
        // unlockAmount, along with the ad unlock method and a null string argument. The
        // confirmation happens before the log line.
        unlockCallback.onConfirm(new DJXDramaUnlockInfo(djxDrama.id, 20, DJXDramaUnlockMethod.METHOD_AD, false, null, false));
        LogUtil.log("AdManager", "unlockFlowStart", null, 'd');

    }

    @Override
    public void showCustomAd(DJXDrama djxDrama, CustomAdCallback customAdCallback) {
        LogUtil.log("AdManager", "showCustomAd", null, 'd');
    }
}
