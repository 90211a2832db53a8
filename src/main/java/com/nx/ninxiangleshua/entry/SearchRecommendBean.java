/*
 * A read-only recommended drama. It carries both an id and a playletId, so a caller must pick the
 * one the next request needs.
 */
package com.nx.ninxiangleshua.entry;

import java.io.Serializable;

/**
 * A recommended drama of the search page (playlet/queryRecommendPlaylet).
 */
public class SearchRecommendBean implements Serializable {
    /**
     * This is separate from playletId, and both may be present.
     */
    public String id;
    public String playletId;
    public String title;
    public String desc;
    public String coverImage;
    public String categoryName;
    /**
     * Both counts default to 0 when absent from the reply.
     */
    public int status;
    public int total;

    public String getId() {
        return id;
    }

    public String getPlayletId() {
        return playletId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }
}
