package com.nx.ninxiangleshua.entry;

/**
 * The reply envelope of every backend call: {code, msg, data, total}. code "200" is success; data
 * is T, and total the full item count of a paged list.
 */
public class BaseBean<T> {
    public String code;
    public String msg;
    public T data;
    public int total;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
