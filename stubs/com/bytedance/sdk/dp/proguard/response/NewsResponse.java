package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the short-video SDK's list answer (data: array of items). */
public class NewsResponse extends BaseResponse {
    private final List<FeedItem> list = new ArrayList<>();

    public List<FeedItem> getList() {
        return list;
    }
}
