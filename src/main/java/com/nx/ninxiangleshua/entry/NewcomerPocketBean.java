package com.nx.ninxiangleshua.entry;

/**
 * The newcomer red packet: status 0 while it is still to be claimed.
 */
public class NewcomerPocketBean {
    public int status;
    public String taskCode;

    public int getStatus() {
        return status;
    }

    public String getTaskCode() {
        return taskCode;
    }
}
