/*
 * Holds one episode range of the chooser. min and max are fixed by the constructor; select alone
 * can change later through setSelect.
 */
package com.nx.ninxiangleshua.entry;

/**
 * A range of episodes (min to max) of the episode chooser.
 */
public class ChoiceDramaTitleBean {
    public int min;
    public int max;
    public boolean select;

    public ChoiceDramaTitleBean(int min, int max, boolean select) {
        this.min = min;
        this.max = max;
        this.select = select;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
