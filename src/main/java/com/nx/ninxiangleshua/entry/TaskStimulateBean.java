package com.nx.ninxiangleshua.entry;

/**
 * The reward of a completed task: how it is paid ("gold" or another kind) and how much.
 */
public class TaskStimulateBean {
    public String rewardMethod;
    public String rewardValue;

    public String getRewardMethod() {
        return rewardMethod;
    }

    public String getRewardValue() {
        return rewardValue;
    }
}
