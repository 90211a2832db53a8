/*
 * Declares GetData, taking a URL and parameter map, and GetDataSuccess, which receives a
 * MainPlayletBean list with a total.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.MainPlayletBean;

import java.util.List;
import java.util.Map;

public interface CommonDramaContract {
    interface IV{
        void GetDataSuccess(List<MainPlayletBean> list, int total);
    }

    interface IP{
        void GetData (String url, Map<String, String> params);
    }
}
