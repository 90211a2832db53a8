package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import java.io.Serializable;

/**
 * Stand-in for the TTCJPay SDK's answer bean of the sign-info query ("CA0000" = good).
 */
public class QuerySignInfoResp implements CJPayObject, Serializable {
    public String code = "";
    public QuerySignInfo data;
    public Error error = new Error();

    public static class Error implements CJPayObject, Serializable {
        public String code = "";
        public String msg = "";
    }
}
