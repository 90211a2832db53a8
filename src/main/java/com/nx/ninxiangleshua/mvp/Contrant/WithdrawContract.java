/*
 * Declares seven requests, each taking a URL and parameter map, with a success method for each
 * carrying UserInfoBean, WithdrawBean, GetWechatBean, GetAliPayBean, ReportBean or a String.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.GetAliPayBean;
import com.nx.ninxiangleshua.entry.GetWechatBean;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.entry.WithdrawBean;

import java.util.Map;

public interface WithdrawContract {
    interface IP{
        void GetUserInfo(String url, Map<String, String> params);
        void GetWithdrawData(String url, Map<String, String> params);
        void GetWechatData(String url, Map<String, String> params);
        void GetAliData(String url, Map<String, String> params);
        void ReportAction(String url, Map<String, String> params);
        void Withdraw(String url, Map<String, String> params);
        void BindAccount(String url, Map<String, String> params);
    }

    interface IV{
        void GetUserInfoSuccess(UserInfoBean data);
        void GetWithdrawDataSuccess(WithdrawBean data);
        void GetWechatDataSuccess(GetWechatBean bean);
        void GeAliDataSuccess(GetAliPayBean bean);
        void ReportActionSuccess(ReportBean data);
        void WithdrawSuccess(String data);
        /**
         * Withdraw and BindAccount are the only requests here with a failure method, each
         * receiving a String.
         */
        void WithdrawFailure(String data);
        void BindAccountSuccess(String data);
        void BindFailure(String data);

    }
}
