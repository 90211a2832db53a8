/*
 * Drama unlock listener that confirms each unlock by ad for the amount given at construction. It
 * then forwards the start and end callbacks to an optional wrapped listener, while showCustomAd is
 * neither handled nor forwarded.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;

import java.util.Map;

public class DramaUnlockDelegate implements IDJXDramaUnlockListener {
    public IDJXDramaUnlockListener delegate = null;
    public int unlockAmount;

    public DramaUnlockDelegate(int unlockAmount, IDJXDramaUnlockListener defaultListener) {
        this.unlockAmount = unlockAmount;
        this.delegate = defaultListener;
    }

    @Override
    public void unlockFlowEnd(DJXDrama djxDrama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> map) {
        if (this.delegate != null) {
            this.delegate.unlockFlowEnd(djxDrama, unlockErrorStatus, map);
        }
    }

    @Override
    public void unlockFlowStart(DJXDrama djxDrama, UnlockCallback unlockCallback, Map<String, ?> map) {
        // Confirmation happens before forwarding, so the wrapped listener receives a callback that
        // is already confirmed. With unlockAmount 5, the unlock info carries 5 and an empty
        // string.
        unlockCallback.onConfirm(new DJXDramaUnlockInfo(djxDrama.id, this.unlockAmount, DJXDramaUnlockMethod.METHOD_AD, false, "", false));
        if (this.delegate != null) {
            this.delegate.unlockFlowStart(djxDrama, unlockCallback, map);
        }
    }

    @Override
    public void showCustomAd(DJXDrama djxDrama, CustomAdCallback customAdCallback) {

    }
}
