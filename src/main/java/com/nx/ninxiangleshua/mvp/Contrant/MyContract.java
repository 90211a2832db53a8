/*
 * Declares GetData and GetUserInfo, each taking a URL and parameter map, whose success methods
 * receive an EmptyDataBean and a UserInfoBean.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.EmptyDataBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;

import java.util.Map;

public interface MyContract {
    interface IV{
        void GetDataSuccess(EmptyDataBean data);
        void GetUserInfoSuccess(UserInfoBean data);
    }

    interface IP{
        void GetData (String url, Map<String, String> params);
        void GetUserInfo (String url, Map<String, String> params);
    }
}
