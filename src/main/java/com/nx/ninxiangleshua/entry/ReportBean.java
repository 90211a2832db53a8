/*
 * The reward for one reported action. Both counts are ints that read 0 when the reply omits them.
 */
package com.nx.ninxiangleshua.entry;

/**
 * The reward a reported action earned (welfare/reportAction).
 */
public class ReportBean {
    public String actionType;
    public int goldNum;
    public int redPacketNum;

    public String getActionType() {
        return actionType;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }
}
