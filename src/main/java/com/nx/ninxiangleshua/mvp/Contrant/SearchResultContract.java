/*
 * Declares SearchPlayData, taking a URL and parameter map, and GetPlayData, which receives a
 * MainPlayletBean list with a total.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.MainPlayletBean;

import java.util.List;
import java.util.Map;

public interface SearchResultContract {
    interface IP{
        void SearchPlayData(String url, Map<String,String> params);
    }
    interface IV{
        void GetPlayData(List<MainPlayletBean> list, int total);
    }
}
