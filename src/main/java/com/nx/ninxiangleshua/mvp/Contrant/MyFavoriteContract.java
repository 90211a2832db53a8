/*
 * Pairs three requests, each taking a URL and parameter map, with success methods: favorites and
 * history arrive as lists with a total, while DeleteFavoriteDataSuccess carries no data.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.nx.ninxiangleshua.entry.MyFavoriteBean;

import java.util.List;
import java.util.Map;

public interface MyFavoriteContract {
    interface IP{
        void GetFavoriteData(String url, Map<String,String> params);
        void GetHistoryData(String url, Map<String,String> params);
        void DeleteFavoriteData(String url, Map<String,String> params);
    }
    interface IV{
        void GetFavoriteDataSuccess(List<MyFavoriteBean> list, int total);
        void GetHistoryDataSuccess(List<HistoryDramaBean> list,int total);
        void DeleteFavoriteDataSuccess();
    }
}
