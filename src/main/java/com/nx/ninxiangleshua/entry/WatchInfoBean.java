package com.nx.ninxiangleshua.entry;

/**
 * A drama's watch state for the detail screens: the last episode watched, how many episodes are
 * unlocked and whether it is a favourite.
 */
public class WatchInfoBean {
    public int lastWatchNum;
    public int unlockNum;
    public boolean attention;

    public int getLastWatchNum() {
        return lastWatchNum;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    public boolean isAttention() {
        return attention;
    }
}
