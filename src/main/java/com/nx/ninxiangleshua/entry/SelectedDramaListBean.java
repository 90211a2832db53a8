/*
 * Wraps one row of the featured lists. Each constructor fills exactly one payload and fixes the
 * matching type, so the type and the payload stay in step.
 */
package com.nx.ninxiangleshua.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the featured lists: a drama (type 0, or the type given), a feed ad (type 1) or the
 * banner (type 2).
 */
public class SelectedDramaListBean implements MultiItemEntity {
    /**
     * Only one of these three payload fields is non-null for a row built through the shown
     * constructors.
     */
    public SelectedDramaBean selectedDramaBean;
    public SelectedBannerBean selectedBannerBean;
    public ListFeedAdBean adBeam;
    public int itemType;

    /**
     * Delegates with type 0. For example, new SelectedDramaListBean(drama) gives itemType 0 and a
     * null adBeam and banner.
     */
    public SelectedDramaListBean(SelectedDramaBean selectedDramaBean) {
        this(selectedDramaBean, 0);
    }

    /**
     * Lets a caller choose another type for a drama row. The drama is stored regardless of the
     * type, so the value passed must match a layout the list knows.
     */
    public SelectedDramaListBean(SelectedDramaBean selectedDramaBean, int itemType) {
        this.selectedDramaBean = selectedDramaBean;
        this.itemType = itemType;
    }

    /**
     * An ad row always has type 1, and its drama and banner stay null.
     */
    public SelectedDramaListBean(ListFeedAdBean adBeam) {
        this.adBeam = adBeam;
        this.itemType = 1;
    }

    /**
     * A banner row always has type 2.
     */
    public SelectedDramaListBean(SelectedBannerBean selectedBannerBean) {
        this.selectedBannerBean = selectedBannerBean;
        this.itemType = 2;
    }

    public SelectedDramaBean getSelectedDramaBean() {
        return selectedDramaBean;
    }

    public SelectedBannerBean getSelectedBannerBean() {
        return selectedBannerBean;
    }

    public ListFeedAdBean getAdBeam() {
        return adBeam;
    }

    public int getItemType() {
        return itemType;
    }
}
