/*
 * One favourite drama from the reply, plus the screen-owned select flag.
 */
package com.nx.ninxiangleshua.entry;

/**
 * A favourite drama (playlet/queryAttention); select marks it for deletion on the screen.
 */
public class MyFavoriteBean {
    public String playletId;
    public String title;
    public String coverImage;
    /**
     * Defaults to 0 when the reply gives no last-watched episode.
     */
    public int lastWatchNum;
    /**
     * This field is not part of the reply; only setSelect changes it after parsing.
     */
    public boolean select;

    public String getPlayletId() {
        return playletId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getLastWatchNum() {
        return lastWatchNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
