/*
 * Declares two requests, each taking a URL and parameter map, whose results come back as
 * SearchRecommendBean or MainPlayletBean lists with a total.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.SearchRecommendBean;

import java.util.List;
import java.util.Map;

public interface SearchContract {
    interface IP{
        void GetRecommendData(String url, Map<String,String> params);
        void SearchPlayData(String url, Map<String,String> params);
    }
    interface IV{
        void GetRecommendDataSuccess(List<SearchRecommendBean> list, int total);
        void GetPlayData(List<MainPlayletBean> list, int total);
    }
}
