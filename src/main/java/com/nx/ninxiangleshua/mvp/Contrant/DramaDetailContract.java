/*
 * Each request method in IP takes a URL and parameter map and has a matching success method in IV;
 * AddOrDelFavorite and ModifyLastWatch report success with no data.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.ModifyUnlockBean;
import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.WatchInfoBean;

import java.util.Map;

public interface DramaDetailContract {
    interface IV{
        void GetWatchInfoSuccess(WatchInfoBean watchInfoBean);
        void AddOrDelFavoriteSuccess();
        void ModifyLastWatchSuccess();
        void ReportActionSuccess(ReportBean bean);
        void ModifyUnlockNumSuccess(ModifyUnlockBean bean);
        void GetOrderInfoSuccess(OrderInfo orderInfo);
        /**
         * Receives the URL along with the message, so one method can report failures of different
         * requests.
         */
        void HttpRequestFailure(String url, String msg);
    }

    interface IP{
        void GetWatchInfo(String url,Map<String, String> params);
        void AddOrDelFavorite(String url,Map<String, String> params);
        void ModifyLastWatch(String url,Map<String, String> params);
        void ReportAction(String url,Map<String, String> params);
        void ModifyUnlockNum(String url,Map<String, String> params);
        void GetOrderInfo(String url,Map<String, String> params);
    }
}
