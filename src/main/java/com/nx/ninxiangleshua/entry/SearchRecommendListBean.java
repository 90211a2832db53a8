/*
 * Wraps either a drama or a feed ad as one list row. Its type is read through getItemType.
 */
package com.nx.ninxiangleshua.entry;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the search recommendations: a drama (type 0) or a feed ad (type 1).
 */
public class SearchRecommendListBean implements Serializable, MultiItemEntity {
    /**
     * Filled by the constructor for a drama row.
     */
    public SearchRecommendBean searchRecommendBean;
    /**
     * The shown constructor never sets this, so for a drama row it stays null.
     */
    public ListFeedAdBean feedAdBean;
    public int itemType;

    /**
     * Sets only the drama, so itemType stays at its default 0, the drama row type.
     */
    public SearchRecommendListBean(SearchRecommendBean searchRecommendBean) {
        this.searchRecommendBean = searchRecommendBean;
    }

    public SearchRecommendBean getSearchRecommendBean() {
        return searchRecommendBean;
    }

    public ListFeedAdBean getFeedAdBean() {
        return feedAdBean;
    }

    public int getItemType() {
        return itemType;
    }
}
