/*
 * Holds a category name plus a selection flag that the screen toggles. A new tab starts
 * unselected, because select defaults to false.
 */
package com.nx.ninxiangleshua.entry;

/**
 * A category tab of the home page.
 */
public class MainTagBean {
    public String categoryName;
    public boolean select;

    public MainTagBean(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
