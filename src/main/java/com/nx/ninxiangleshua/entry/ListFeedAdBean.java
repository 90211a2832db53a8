package com.nx.ninxiangleshua.entry;

import java.io.Serializable;

/**
 * A feed ad placed at position of a list; its key in AdManager's feed-ad map is adId +
 * position.
 */
public class ListFeedAdBean implements Serializable {
    public String adId;
    public int position;

    public ListFeedAdBean(String adId, int position) {
        this.adId = adId;
        this.position = position;
    }

    public String getMapKey() {
        return adId + position;
    }

    public String getAdId() {
        return adId;
    }

    public int getPosition() {
        return position;
    }
}
