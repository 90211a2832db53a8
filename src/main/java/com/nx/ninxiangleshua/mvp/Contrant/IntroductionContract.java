/*
 * Declares GetWatchInfo and AddOrDelFavorite, each taking a URL and parameter map; the first
 * succeeds with a WatchInfoBean, the second with no data.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.WatchInfoBean;

import java.util.Map;

public interface IntroductionContract {
    interface IV{
        void GetWatchInfoSuccess(WatchInfoBean watchInfoBean);
        void AddOrDelFavoriteSuccess();
    }

    interface IP{
        void GetWatchInfo(String url,Map<String, String> params);
        void AddOrDelFavorite(String url,Map<String, String> params);
    }
}
