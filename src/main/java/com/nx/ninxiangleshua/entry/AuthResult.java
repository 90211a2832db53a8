package com.nx.ninxiangleshua.entry;

import java.util.Map;

/**
 * The result map of the pay SDK's auth: resultStatus, and the result text "k=v&k=v" holding
 * result_code ("200" on success). With removeBrackets the values lose their enclosing quotes or
 * braces.
 */
public class AuthResult {
    public String resultStatus;
    public String result;
    public String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                    if (removeBrackets && resultCode.length() >= 2 && "\"{".indexOf(resultCode.charAt(0)) >= 0) {
                        resultCode = resultCode.substring(1, resultCode.length() - 1);
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
