/*
 * Event that carries either a target page index or a last-page flag; each constructor sets only
 * one of them and leaves the other at its default.
 */
package com.nx.ninxiangleshua.entry.event;

/**
 * 切换主页tab事件
 */
public class ChangeMainPage {
    public int page;
    public boolean isFirst;
    public boolean isLast;

    public int getPage() {
        return page;
    }

    public ChangeMainPage(boolean isLast) {
        this.isLast = isLast;
    }

    public boolean isLast() {
        return isLast;
    }

    public ChangeMainPage(int page) {
        this.page = page;
    }
}
