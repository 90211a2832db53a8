/*
 * IP declares four requests taking a URL and parameter map plus UpdateLog, which takes a key and
 * value; IV has a success method for each, carrying a String, UserInfoBean, IpBean or
 * MonitorLogBean.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.IpBean;
import com.nx.ninxiangleshua.entry.MonitorLogBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;

import java.util.Map;

public interface SplashContract {
    interface IP{
        void GetData(String url, Map<String, String> params);
        void GetUserInfo(String url, Map<String, String> params);
        void GetIpInfo(String url, Map<String, String> params);
        void UpdateLog(String key, String value);
        void GetMonitorLog(String url, Map<String, String> params);

    }
    interface IV{
        /**
         * Takes no arguments, unlike HttpRequestFailure, which receives a URL and a data string.
         */
        void GetDataFailure();
        void GetUserInfoSuccess(UserInfoBean data);
        void GetIpInfoSuccess(IpBean data);
        void GetDataSuccess(String data);
        void HttpRequestFailure(String url, String data);
        void UpdateLogSuccess(String data);
        void GetMonitorLogSuccess(MonitorLogBean data);
    }
}
