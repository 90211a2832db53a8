/*
 * Hands the user profile fetched through MyPresenter.GetUserInfo to MyContract.IV via
 * GetUserInfoSuccess. Only the bean goes to the view; the total argument that HttpCallback
 * supplies is not forwarded.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class GetUserInfoCallback extends HttpCallback<UserInfoBean> {
    /**
     * Read when the response arrives, not when the request is started.
     */
    public final MyPresenter presenter;

    public GetUserInfoCallback(MyPresenter presenter){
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

    }

    @Override
    public void onEmptyData(String mes) {

    }
}
