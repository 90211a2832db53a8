package com.nx.ninxiangleshua.entry;

/**
 * A reply whose data is not read.
 */
public class EmptyDataBean {
}
