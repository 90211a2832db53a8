/*
 * Fetches one related item for a news detail page and hands it to a callback. The constructor
 * copies the widget params and news id from the detail data. loadRelated sends a request built
 * from that id, the detail's category and its request extras, then reports the first item of the
 * response list, or null when the list is missing or empty or the call fails. The isLoading flag
 * drops calls made while a request is outstanding, and clear() detaches the callback so a late
 * response reaches nobody.
 */
package com.bytedance.sdk.dp.proguard.detail;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.business.bunewsdetail.NewsDetailData;
import com.bytedance.sdk.dp.proguard.api.ApiService;
import com.bytedance.sdk.dp.proguard.callback.ApiCallback;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.request.RelatedRequest;
import com.bytedance.sdk.dp.proguard.response.NewsResponse;

public class RelatedLoader {

    public NewsDetailData detail;
    public RelatedCallback callback;
    public DPWidgetNewsParams params;
    public String newsId;

    /**
     * Set before the request and reset in both result paths, so a second loadRelated during a
     * request is ignored.
     */
    public boolean isLoading = false;

    public interface RelatedCallback {
        void onRelatedLoaded(FeedItem video);

    }

    public RelatedLoader(NewsDetailData videoDetail, RelatedCallback callback) {
        this.detail = videoDetail;
        this.callback = callback;
        if (detail != null) {
            this.params = detail.widgetParams;
            this.newsId = detail.newsId;
        }
    }

    public void clear() {
        callback = null;
        params = null;
        detail = null;
    }


    public void loadRelated() {
        if (detail == null) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        ApiService.getInstance().loadRelated(new ApiCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse videoResponse) {
                isLoading = false;
                if (callback != null) {
                    FeedItem targetVideo = null;
                    if (videoResponse != null) {
                        if (videoResponse.getList() != null && !videoResponse.getList().isEmpty()) {
                            targetVideo = videoResponse.getList().get(0);
                        }
                    }
                    callback.onRelatedLoaded(targetVideo);
                }
            }

            @Override
            public void onError(int code, String message, @Nullable NewsResponse videoResponse) {
                isLoading = false;
                if (callback != null) {
                    callback.onRelatedLoaded(null);
                }
            }
        }, RelatedRequest.create().setNewsId(newsId).setCategory(detail.category), detail.getRequestExtra());
    }

}
