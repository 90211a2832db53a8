/*
 * Handles the result of one feed-ad request for a single slot. On success the first returned ad is
 * stored in the manager's feedAds under slotId and the callback's onSuccess runs. Errors and empty
 * lists are only logged, so the callback is not called for them.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class AdFeedListener implements TTAdNative.FeedAdListener {
    public final AdManager manager;
    public final String slotId;
    public final AdManager.FeedLoadCallback callback;

    public AdFeedListener(AdManager manager, String slotId,AdManager.FeedLoadCallback callback) {
        this.manager = manager;
        this.slotId = slotId;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.error("AdManager", "feed load fail, errCode: " + code + ", errMsg: " + message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> android) {
        if (android.size() > 0) {
            LogUtil.log("AdManager", "feed load success", null, 'd');
            manager.feedAds.put(slotId, android.get(0));
            callback.onSuccess();
        } else {
            LogUtil.log("AdManager", "feed load success, but list is null", null, 'd');
        }
    }
}
