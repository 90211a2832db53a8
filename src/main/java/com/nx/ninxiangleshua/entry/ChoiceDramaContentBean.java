package com.nx.ninxiangleshua.entry;

/**
 * An episode of the episode chooser; select marks the playing one.
 */
public class ChoiceDramaContentBean {
    public int index;
    public boolean select;

    public ChoiceDramaContentBean(int index, boolean select) {
        this.index = index;
        this.select = select;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelect() {
        return select;
    }
}
