/*
 * Holds one drama of the recently-watched reply, filled from JSON by field name, with no setters.
 * playletId is a string here; PlayViewUtil.goToPlay takes an int id and turns it into a string.
 */
package com.nx.ninxiangleshua.entry;

/**
 * A recently watched drama (playlet/queryLatelyWatch) and the last episode watched.
 */
public class HistoryDramaBean {
    public String playletId;
    public String title;
    public String coverImage;
    public String categoryName;
    public String playletDesc;
    /**
     * Both counts are ints, so a key missing from the reply reads as 0.
     */
    public int total;
    public int lastWatchNum;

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

    public int getLastWatchNum() {
        return lastWatchNum;
    }
}
