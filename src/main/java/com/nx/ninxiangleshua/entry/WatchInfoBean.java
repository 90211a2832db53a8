package com.nx.ninxiangleshua.entry;

/**
 * A drama's watch state for the detail screens.
 */
public class WatchInfoBean {
}
