package com.bytedance.sdk.dp.core.business.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the short-video SDK's news detail page data: the item shown and its widget options. */
public class NewsDetailData {
    public DPWidgetNewsParams widgetParams;
    public String newsId;
    public String category;
    /** extra form fields sent with requests made for this page */
    public final Map<String, String> requestExtra = new HashMap<>();

    public Map<String, String> getRequestExtra() {
        return requestExtra;
    }
}
