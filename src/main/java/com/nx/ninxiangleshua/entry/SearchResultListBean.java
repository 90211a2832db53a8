package com.nx.ninxiangleshua.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the search results: a drama (type 0) or a feed ad (type 1).
 */
public class SearchResultListBean implements MultiItemEntity {
    public MainPlayletBean mainPlayletBean;
    public ListFeedAdBean feedAdBean;
    public int itemType;

    public SearchResultListBean(MainPlayletBean mainPlayletBean) {
        this.mainPlayletBean = mainPlayletBean;
    }

    public MainPlayletBean getMainPlayletBean() {
        return mainPlayletBean;
    }

    public ListFeedAdBean getFeedAdBean() {
        return feedAdBean;
    }

    public int getItemType() {
        return itemType;
    }
}
