/*
 * Models one bottom tab in one of two mutually exclusive shapes: the first constructor fills
 * resource ids, and the second fills image URLs and a display name. Only the select flag is shared
 * between the two shapes and changes later.
 */
package com.nx.ninxiangleshua.entry;

/**
 * A bottom tab: either icon and name resources (the built-in tabs) or icon urls and a name
 * (tabs from launchConfig.tabConfig).
 */
public class MainMenuBean {
    public int selectImg;
    public int unSelectImg;
    public int text;
    public String clickImgUrl;
    public String defaultImgUrl;
    public String name;
    public boolean select;

    /**
     * Takes the resource-id shape, so clickImgUrl, defaultImgUrl and name stay null. A reader can
     * tell this shape by a null name.
     */
    public MainMenuBean(int selectImg, int unSelectImg, int text, boolean select) {
        this.selectImg = selectImg;
        this.unSelectImg = unSelectImg;
        this.text = text;
        this.select = select;
    }

    /**
     * Takes the URL shape, so selectImg, unSelectImg and text stay 0. Code that draws the tab must
     * check which shape it holds, not treat 0 as a real resource.
     */
    public MainMenuBean(String clickImgUrl, String defaultImgUrl, String name, boolean select) {
        this.clickImgUrl = clickImgUrl;
        this.defaultImgUrl = defaultImgUrl;
        this.name = name;
        this.select = select;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getUnSelectImg() {
        return unSelectImg;
    }

    public int getText() {
        return text;
    }

    public String getClickImgUrl() {
        return clickImgUrl;
    }

    public String getDefaultImgUrl() {
        return defaultImgUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The only setter, so select is the one piece of state that changes after construction, for
     * example when the current tab moves.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
