/*
 * Declares four requests, three taking a URL and parameter map and UpdateLog taking a key and
 * value, with success methods carrying UserInfoBean, OrderInfo or a String.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.entry.UserInfoBean;

import java.util.Map;

public interface VipContract {
    interface IP{
        void GetUserInfo(String url, Map<String, String> params);
        void GetOrderInfo(String url, Map<String, String> params);
        void UpdateLog(String key, String value);
        void getLeavePopActVar(String url, Map<String, String> params);
    }

    interface IV{
        void GetUserInfoSuccess(UserInfoBean data);
        void GetOrderInfoSuccess(OrderInfo data);
        void HttpRequestFailure(String url,String data);
        /**
         * Order info has its own failure method; both failure methods take a URL and a data
         * string.
         */
        void GetOrderInfoFailure(String url,String data);
        void UpdateLogSuccess(String data);
        void getLeavePopActVarSuccess(String data);
    }
}
