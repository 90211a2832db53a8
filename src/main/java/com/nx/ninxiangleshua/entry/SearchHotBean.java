package com.nx.ninxiangleshua.entry;

/**
 * A hot search word; hot marks the ones shown as hot.
 */
public class SearchHotBean {
    public String word;
    public boolean hot;

    public SearchHotBean(String word, boolean hot) {
        this.word = word;
        this.hot = hot;
    }

    public String getWord() {
        return word;
    }

    public boolean isHot() {
        return hot;
    }
}
