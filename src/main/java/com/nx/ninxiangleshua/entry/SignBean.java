package com.nx.ninxiangleshua.entry;

/**
 * The reward of a sign-in: type "gold" or another kind, and its amount.
 */
public class SignBean {
    public String type;
    public String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
