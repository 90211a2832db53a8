/*
 * Declares GetHistoryData, taking a URL and parameter map, and GetHistoryDataSuccess, which
 * receives a HistoryDramaBean list with a total.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.HistoryDramaBean;

import java.util.List;
import java.util.Map;

public interface DramaHistoryContract {
    interface IP{
        void GetHistoryData(String url, Map<String,String> params);
    }
    interface IV{
        void GetHistoryDataSuccess(List<HistoryDramaBean> list,int total);
    }
}
