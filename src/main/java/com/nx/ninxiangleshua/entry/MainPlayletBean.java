/*
 * A read-only drama record filled from a list reply. It has getters but no setters or constructor,
 * so its values come only from field assignment, such as deserialization.
 */
package com.nx.ninxiangleshua.entry;

import java.io.Serializable;

/**
 * A drama of a list (playlet/queryPlaylet); total is its number of episodes.
 */
public class MainPlayletBean implements Serializable {
    /**
     * Serializable lets the whole record be passed between screens.
     */
    public String playletId;
    public String title;
    public String coverImage;
    public String categoryName;
    public String playletDesc;
    /**
     * Counts are plain ints and default to 0 when the reply leaves them out.
     */
    public int total;
    public int status;
    /**
     * Both image-tag links are kept as separate fields and may each be null.
     */
    public String tagimgUrl;
    public String tagUrl;

    public String getPlayletId() {
        return playletId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPlayletDesc() {
        return playletDesc;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public String getTagimgUrl() {
        return tagimgUrl;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
