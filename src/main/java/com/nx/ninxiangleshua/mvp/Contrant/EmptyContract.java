/*
 * Declares GetData, taking a URL and parameter map, and GetDataSuccess, which receives an
 * EmptyDataBean.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.EmptyDataBean;

import java.util.Map;

public interface EmptyContract {
    interface IV{
        void GetDataSuccess(EmptyDataBean data);
    }

    interface IP{
        void GetData (String url, Map<String, String> params);
    }
}
