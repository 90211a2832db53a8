package com.bytedance.sdk.dp.proguard.request;

/** Stand-in for the short-video SDK's related-items request: the item and its category. */
public class RelatedRequest {
    public String newsId;
    public String category;

    public static RelatedRequest create() {
        return new RelatedRequest();
    }

    public RelatedRequest setNewsId(String newsId) {
        this.newsId = newsId;
        return this;
    }

    public RelatedRequest setCategory(String category) {
        this.category = category;
        return this;
    }
}
