/*
 * Wraps a history row for a multi-type list adapter: getItemType from MultiItemEntity tells the
 * adapter which layout to use.
 */
package com.nx.ninxiangleshua.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the watch history: a drama (type 0) or a heading text (type 1).
 */
public class HistoryDramaListBean implements MultiItemEntity {
    public HistoryDramaBean historyDramaBean;
    public String text;
    public int itemType;

    /**
     * itemType stays 0 and text stays null for a drama row.
     */
    public HistoryDramaListBean(HistoryDramaBean historyDramaBean) {
        this.historyDramaBean = historyDramaBean;
    }

    /**
     * historyDramaBean stays null for a heading row.
     */
    public HistoryDramaListBean(String text) {
        this.text = text;
        this.itemType = 1;
    }

    public HistoryDramaBean getHistoryDramaBean() {
        return historyDramaBean;
    }

    public String getText() {
        return text;
    }

    public int getItemType() {
        return itemType;
    }
}
