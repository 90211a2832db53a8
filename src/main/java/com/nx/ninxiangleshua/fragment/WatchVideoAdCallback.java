/*
 * Reacts to the rewarded video that DpVideoFragment shows: a reward sets the fragment's
 * drawAdFinished flag. On close, that flag decides between two paths: posting a watch_video_ad
 * ReportEvent, dismissing the dialog and restarting the tick cycle, or showing a claim-failed
 * toast.
 */
package com.nx.ninxiangleshua.fragment;

import com.nx.ninxiangleshua.entry.event.ReportEvent;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WatchVideoAdCallback implements AdManager.RewardCallback {

    public final DpVideoFragment fragment;
    public WatchVideoAdCallback(DpVideoFragment f) { this.fragment = f; }

    @Override
    public void onRewarded() { fragment.drawAdFinished = true; }

    @Override
    public void onRewardClose(String playletId, String prizeId) {
        if (fragment.drawAdFinished) {
            ReportEvent event = new ReportEvent("watch_video_ad", playletId, prizeId);
            EventBus.getDefault().post(event);
            if (fragment.fullScreenDialog != null)
                fragment.fullScreenDialog.dismiss();

            fragment.tickCount = 0;
            // Same restart as the close button: one pending tick, one second out.
            fragment.timerHandler.removeCallbacksAndMessages(null);
            fragment.timerHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            ToastUtil.showToast("领取奖励失败");
        }
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("领取奖励失败");
    }
}
