package com.android.ttcjpaysdk.integrated.counter.data;

import com.alipay.sdk.m.z.a;
import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's risk info of a request: the identity token and the host's risk
 * params.
 */
public class RiskInfo implements CJPayObject, Serializable {
    public String identity_token = "";
    public RiskStrInfo risk_str;

    public static class RiskStrInfo implements CJPayObject, Serializable {
        public Map<String, String> riskInfoParamsMap;

        public JSONObject toJson() {
            return a.g0(this);
        }
    }
}
