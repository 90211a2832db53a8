/*
 * Passes the UserInfoBean from VipPresenter.GetUserInfo to the VIP view's GetUserInfoSuccess and
 * reports failures, with code and message, to HttpRequestFailure. It mirrors UserInfoCallback but
 * is bound to VipPresenter and its view.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class VipUserInfoCallback extends HttpCallback<UserInfoBean> {
    private final VipPresenter presenter;

    public VipUserInfoCallback(VipPresenter vipPresenter) {
        this.presenter = vipPresenter;
    }

    @Override
    public void onSuccess(UserInfoBean data, int timestamp) {
        UserInfoBean bean = (UserInfoBean) data;
        presenter.view.GetUserInfoSuccess(bean);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        presenter.view.HttpRequestFailure(code, message);
    }

    /**
     * Empty replies make no view call.
     */
    @Override
    public void onEmptyData(String message) {

    }
}
