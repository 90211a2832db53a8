/*
 * Passes the user profile from SplashPresenter.GetUserInfo to the splash view, and hands a
 * failure's code and message to HttpRequestFailure. It mirrors GetUserInfoCallback, but targets
 * SplashContract.IV and also reports failures.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class SplashUserInfoCallback extends HttpCallback<UserInfoBean> {
    public final SplashPresenter presenter;

    public SplashUserInfoCallback(SplashPresenter presenter){
        super();
        this.presenter=presenter;
    }

    @Override
    public void onDataReceived(UserInfoBean result, int total) {
        UserInfoBean data = (UserInfoBean) result;
        presenter.view.GetUserInfoSuccess(data);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpRequestFailure(code,message);
    }

    @Override
    public void onEmptyData(String mes) {

    }
}
