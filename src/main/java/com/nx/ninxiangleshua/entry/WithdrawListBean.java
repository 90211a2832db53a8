/*
 * Withdrawal history. It holds a total amount as text and a list of records; the list is null when
 * the reply omits it.
 */
package com.nx.ninxiangleshua.entry;

import java.util.List;

/**
 * Withdrawal records and their total (redemption/redemptionRecord).
 */
public class WithdrawListBean {
    /**
     * A text value taken as given, not summed from the records.
     */
    public String amountTotal;
    public List<RedemptionRecord> redemptionRecord;

    public String getAmountTotal() {
        return amountTotal;
    }

    public List<RedemptionRecord> getRedemptionRecord() {
        return redemptionRecord;
    }

    /**
     * applyChannel 0 is Alipay, any other WeChat; status 0, 1 or 2.
     */
    public static class RedemptionRecord {
        /**
         * Only 0 means Alipay. Any other value, including one added later, counts as WeChat.
         */
        public int applyChannel;
        public String redemptionAmount;
        public int status;
        /**
         * The date is held as text from the reply and never parsed here.
         */
        public String withholdDate;

        public int getApplyChannel() {
            return applyChannel;
        }

        public String getRedemptionAmount() {
            return redemptionAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getWithholdDate() {
            return withholdDate;
        }
    }
}
