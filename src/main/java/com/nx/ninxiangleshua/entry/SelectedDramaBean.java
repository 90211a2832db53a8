/*
 * Carries a drama across the list and detail screens as one Serializable value. It has a getter
 * and a setter for every field, so code can build it field by field from another record. Its
 * playletId, title, coverImage, categoryName, total, status, tagUrl and tagimgUrl match
 * MainPlayletBean, and its id and desc match SearchRecommendBean.
 */
package com.nx.ninxiangleshua.entry;

import java.io.Serializable;

/**
 * A drama as the lists and the detail screens pass it on ("dramaData"); hot marks it for the
 * hot tag.
 */
public class SelectedDramaBean implements Serializable {
    /**
     * Kept apart from playletId, as in SearchRecommendBean.
     */
    public String id;
    public String playletId;
    public String title;
    public String coverImage;
    public String categoryName;
    public String desc;
    /**
     * These counts default to 0 until they are set.
     */
    public int total;
    public int status;
    public String tagUrl;
    public String tagimgUrl;
    /**
     * Defaults to false. Only setHot or the reply turns it on.
     */
    public boolean hot;

    public String getId() {
        return id;
    }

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

    public String getDesc() {
        return desc;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public String getTagimgUrl() {
        return tagimgUrl;
    }

    public boolean isHot() {
        return hot;
    }

    /**
     * The setters only assign their fields, with no validation. Copying from another record keeps
     * that record's null values.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPlayletId(String playletId) {
        this.playletId = playletId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Given 0, the drama shows no episode count, because no check rejects it.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public void setTagimgUrl(String tagimgUrl) {
        this.tagimgUrl = tagimgUrl;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
