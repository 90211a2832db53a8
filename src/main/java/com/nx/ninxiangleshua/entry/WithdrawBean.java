package com.nx.ninxiangleshua.entry;

import java.util.List;

/**
 * Redemption options for coins and for red packets (redemption/redemptionInfo).
 */
public class WithdrawBean {
    public List<GoldRedemption> goldRedemption;
    public List<RedPacketRedemption> redPacketRedemption;

    public List<GoldRedemption> getGoldRedemption() {
        return goldRedemption;
    }

    public List<RedPacketRedemption> getRedPacketRedemption() {
        return redPacketRedemption;
    }

    /**
     * One option. redemptionAllow is 1 while the option has quota left; select is the screen's own
     * choice and not part of the reply.
     */
    public static class GoldRedemption {
        public String redemptionCode;
        public String redemptionText;
        public String redemptionNum;
        public int redemptionAllow;
        public boolean select;
        public List<RedemptionConditions> redemptionConditions;

        public String getRedemptionCode() {
            return redemptionCode;
        }

        public String getRedemptionText() {
            return redemptionText;
        }

        public String getRedemptionNum() {
            return redemptionNum;
        }

        public int getRedemptionAllow() {
            return redemptionAllow;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * A condition of the option: num of actionNum done.
         */
        public static class RedemptionConditions {
            public String conditionCode;
            public int actionNum;
            public int num;

            public String getConditionCode() {
                return conditionCode;
            }

            public int getActionNum() {
                return actionNum;
            }

            public int getNum() {
                return num;
            }
        }
    }

    /**
     * A red-packet option has the same fields as a coin option.
     */
    public static class RedPacketRedemption extends GoldRedemption {
    }
}
