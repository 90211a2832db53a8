/*
 * Copies the three string entries out of the pay SDK's raw result map into fields that callers
 * read after payment.
 */
package com.nx.ninxiangleshua.entry;

import java.util.Map;

/**
 * The result map of the pay SDK's payV2: resultStatus "9000" is paid.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * A null map leaves all three fields null. A missing key also yields null, because Map.get
     * returns null for absent keys.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
