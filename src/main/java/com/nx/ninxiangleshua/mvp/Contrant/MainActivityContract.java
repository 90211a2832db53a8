/*
 * Each request in IP has a success method in IV; five take a URL and parameter map, and their
 * results arrive as a String, UserInfoBean, ReportBean or NewcomerPocketBean.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.NewcomerPocketBean;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;

import java.util.Map;

public interface MainActivityContract {
    interface IP {
        void GetFeatureData(String url, Map<String, String> params);

        void GetUserInfo(String url, Map<String, String> params);

        void ReportAction(String url, Map<String, String> params);

        void TaskStimulate(String url, Map<String, String> params);

        void QueryNewcomerPocket(String url, Map<String, String> params);

        /**
         * Takes a key and value instead of a URL and parameters, and reports back through
         * UpdateLogSuccess with a String.
         */
        void UpdateLog(String key, String value);
    }

    interface IV {
        void GetFeatureDataSuccess(String data);

        void GetUserInfoSuccess(UserInfoBean bean);

        void ReportActionSuccess(ReportBean bean);

        void TaskStimulateSuccess(ReportBean bean);

        void QueryNewcomerPocketSuccess(NewcomerPocketBean bean);

        void UpdateLogSuccess(String data);
    }
}
