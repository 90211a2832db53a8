/*
 * Delivers the WithdrawBean fetched by the WithdrawPresenter.GetWithdrawData GET to the withdraw
 * view's GetWithdrawDataSuccess.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.WithdrawBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;

public class WithdrawDataCallback extends HttpCallback<WithdrawBean> {
    private final WithdrawPresenter presenter;

    public WithdrawDataCallback(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public void onSuccess(WithdrawBean data, int timestamp) {
        WithdrawBean bean = (WithdrawBean) data;
        presenter.view.GetWithdrawDataSuccess(bean);
    }

    /**
     * Failures and empty replies are swallowed without a view call; only a parsed bean produces
     * output.
     */
    @Override
    public void onRequestFailed(String code, String message) {
    }

    @Override
    public void onEmptyData(String message) {

    }
}
