package com.nx.ninxiangleshua.entry;

import java.util.List;

/**
 * The banner row of the featured list: its images and the link each opens; dramaId, url1 and
 * url2 are the targets of the two banners of the new featured page.
 */
public class SelectedBannerBean {
    public List<String> imageList;
    public List<String> jumpList;
    public String dramaId;
    public String url1;
    public String url2;

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getJumpList() {
        return jumpList;
    }

    public String getDramaId() {
        return dramaId;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setJumpList(List<String> jumpList) {
        this.jumpList = jumpList;
    }
}
