/*
 * Carries the UserInfoBean returned by the WithdrawPresenter.GetUserInfo GET to the withdraw view
 * via GetUserInfoSuccess, reading the presenter's view field at reply time.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class UserInfoCallback extends HttpCallback<UserInfoBean> {
    private final WithdrawPresenter presenter;

    public UserInfoCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(UserInfoBean data, int timestamp) {
        UserInfoBean bean = (UserInfoBean) data;
        presenter.view.GetUserInfoSuccess(bean);
    }

    /**
     * Failed and empty replies are absorbed without any view call, and the success path ignores
     * the timestamp.
     */
    @Override
    public void onRequestFailed(String code, String message) {
    }

    @Override
    public void onEmptyData(String message) {

    }
}
