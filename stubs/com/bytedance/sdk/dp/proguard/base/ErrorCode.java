package com.bytedance.sdk.dp.proguard.base;

/** Stand-in for the short-video SDK's error texts, for answers that carry no message. */
public class ErrorCode {
    public static final int NETWORK = -1;
    public static final int PARSE = -2;

    public static String getMessage(int code) {
        switch (code) {
            case NETWORK:
                return "网络错误";
            case PARSE:
                return "数据解析失败";
            default:
                return "请求失败(" + code + ")";
        }
    }
}
