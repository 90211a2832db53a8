package com.nx.ninxiangleshua.entry;

import java.util.List;

/**
 * The earn page: the sign-in state and the task list.
 */
public class TaskBean {
    public Sign sign;
    public List<Task> task;

    public Sign getSign() {
        return sign;
    }

    public List<Task> getTask() {
        return task;
    }

    /**
     * Days signed in a row, whether today is signed, and the reward of each day.
     */
    public static class Sign {
        public int completeNum;
        public boolean completeToday;
        public List<TaskRule> taskRule;

        public int getCompleteNum() {
            return completeNum;
        }

        public boolean isCompleteToday() {
            return completeToday;
        }

        public List<TaskRule> getTaskRule() {
            return taskRule;
        }

        /**
         * A day's reward; tips and hasReceive are filled in by the screen.
         */
        public static class TaskRule {
            public String value;
            public String tips;
            public boolean hasReceive;

            public String getValue() {
                return value;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public boolean isHasReceive() {
                return hasReceive;
            }

            public void setHasReceive(boolean hasReceive) {
                this.hasReceive = hasReceive;
            }
        }
    }

    /**
     * A task: completionStatus 0 to do, 1 to claim, 2 done.
     */
    public static class Task {
        public String title;
        public String subtitle;
        public String rewardValue;
        public int completionStatus;
        public String taskCode;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public int getCompletionStatus() {
            return completionStatus;
        }

        public String getTaskCode() {
            return taskCode;
        }
    }
}
