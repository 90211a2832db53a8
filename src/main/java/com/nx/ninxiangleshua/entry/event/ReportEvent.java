/*
 * Report event that holds an action with optional ecpm and extra data strings; the one-argument
 * constructor sets only the action and leaves the other two null.
 */
package com.nx.ninxiangleshua.entry.event;

/**
 * 事件埋点上报
 */
public class ReportEvent {
    public String action;
    public String ecpm;
    public String extraData;

    public String getAction() {
        return action;
    }

    public String getEcpm() {
        return ecpm;
    }


    public String getExtraData() {
        return extraData;
    }

    public ReportEvent(String action, String ecpm, String extraData) {
        this.action = action;
        this.ecpm = ecpm;
        this.extraData = extraData;
    }

    public ReportEvent(String action) {
        this.action = action;
    }


}
