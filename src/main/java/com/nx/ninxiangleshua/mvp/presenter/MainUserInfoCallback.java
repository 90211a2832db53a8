/*
 * Passes the UserInfoBean from a user info GET to MainActivityPresenter's view through
 * GetUserInfoSuccess. Failures and empty responses call no view method, so the view never hears of
 * them.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class MainUserInfoCallback extends HttpCallback<UserInfoBean> {

    public final MainActivityPresenter presenter;

    public MainUserInfoCallback(MainActivityPresenter mainActivityPresenter) {
        this.presenter=mainActivityPresenter;
    }

    @Override
    public void onRequestFailed(String errCode, String errMsg) {

    }

    @Override
    public void onDataReceived(UserInfoBean data, int flag) {
        UserInfoBean bean=(UserInfoBean)data;
        presenter.view.GetUserInfoSuccess(bean);
    }

    @Override
    public void onEmptyData(String msg) {

    }
}
