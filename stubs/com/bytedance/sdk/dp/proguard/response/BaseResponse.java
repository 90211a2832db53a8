package com.bytedance.sdk.dp.proguard.response;

import org.json.JSONObject;

/** Stand-in for the short-video SDK's common answer fields: code (0 = success) and msg. */
public class BaseResponse {
    private int code = -1;
    private String msg;

    public void parse(JSONObject json) {
        if (json != null) {
            code = json.optInt("code", -1);
            msg = json.optString("msg");
        }
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
