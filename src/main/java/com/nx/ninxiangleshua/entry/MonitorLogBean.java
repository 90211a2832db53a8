package com.nx.ninxiangleshua.entry;

/**
 * The reply of the monitor-log request.
 */
public class MonitorLogBean {
}
