package com.bytedance.sdk.djx.proguard.base;

import java.util.List;

/** Stand-in for the short-drama SDK's base data holder: a list of items, which subclasses type. */
public class BaseDataHolder {
    public List<?> data;

    public List<?> getData() {
        return data;
    }
}
