package com.nx.ninxiangleshua.entry;

/**
 * The client's network location.
 */
public class IpBean {
}
